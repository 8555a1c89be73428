// Stand-in for QMUI arch's swipe-back activity manager (not served): init() starts tracking
// the stack of live activities.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Once init runs, pushes each created activity onto a stack and removes it when destroyed.
 */
public final class QMUISwipeBackActivityManager {
    private static final Deque<Activity> STACK = new ArrayDeque<>();

    public static void init(Application app) {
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
