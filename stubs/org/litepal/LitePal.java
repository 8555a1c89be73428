// Stand-in for LitePal ORM's entry point (not served): only initialize() is called; it keeps the app context.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    public static void initialize(Context c) { context = c.getApplicationContext(); }
}
