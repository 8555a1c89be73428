// Stand-in for RxLife's lifecycle binding (not served): ties a request to a LifecycleOwner,
// with results delivered on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;
import java.util.function.Function;
import k.f.i.t;

public final class h_2 {
    public static <T> Function<t.Observable<T>, f_2<T>> c(LifecycleOwner owner) {
        return source -> new f_2<>(source, owner);
    }
}
