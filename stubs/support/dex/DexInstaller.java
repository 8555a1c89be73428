// Stand-in for the support library's dex installer (not served): hands on to androidx MultiDex.
package support.dex;

import android.content.Context;
import androidx.multidex.MultiDex;

public final class DexInstaller {
    public static void install(Context context) { MultiDex.install(context); }
}
