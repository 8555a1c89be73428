package san.er.code.ad;

import android.app.Activity;

/**
 * Banner ad manager. No ad SDK is in the code: a plain stand-in that shows no banner.
 */
public final class AdBanner {
    /**
     * One shared instance. Both setters do nothing, so calls to them have no effect.
     */
    private static final AdBanner INSTANCE = new AdBanner();

    public static AdBanner getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
    }

    public void setEnabled(boolean enabled) {
    }
}
