/*
 * Application class that stores itself in a static field in onCreate and then starts the app-wide
 * libraries: a global switch, swipe-back tracking, app helpers, the LitePal database and Umeng
 * pre-initialization with the app key and channel string. Other code reaches it through
 * getInstance() to copy text or to get the image folder path.
 */
package san.er.code;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import framework.core.config.GlobalSwitch;

import org.litepal.LitePal;

import san.er.code.ad.AppConfig;
import san.er.code.util.AppInitializer;

public class App extends Application {
    private static App instance;

    /**
     * Null until onCreate has run, since that is the only place the field is set.
     */
    public static App getInstance() {
        return instance;
    }

    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex is installed here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    public String getImageDirPath() {
        // Ends with a slash so a file name can be appended directly.
        return this.getExternalFilesDir("img").getPath() + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.instance = this;
        GlobalSwitch.setEnabled(true);
        QMUISwipeBackActivityManager.init(this);//在应用入口处进行配置
        AppInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AppConfig.umengAppKey, getString(R.string.channel));
    }
}
