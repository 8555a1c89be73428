// Stand-in for QMUI arch's swipe-back activity manager (not served): d() starts tracking
// the stack of live activities.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.Deque;

public final class g_2 {
    private static final Deque<Activity> STACK = new ArrayDeque<>();

    public static void d(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { STACK.push(a); }
            public void onActivityDestroyed(Activity a) { STACK.remove(a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
    }
}
