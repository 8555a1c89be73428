// Stand-in for RxLife's lifecycle-bound observable (not served): runs the request off the main
// thread and reports on the main thread unless the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs upstream on the io scheduler, delivers on the main looper, and drops each signal but
 * onSubscribe once the owner is destroyed.
 */
public class ObservableLife<T> {
    private static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribeOn(Schedulers.io()).observeOn(MAIN).subscribe(new Observer<T>() {
            public void onSubscribe(Disposable d) { observer.onSubscribe(d); }

            public void onNext(T value) { if (alive()) observer.onNext(value); }

            public void onError(Throwable e) { if (alive()) observer.onError(e); }

            public void onComplete() { if (alive()) observer.onComplete(); }
        });
    }

    private boolean alive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
