package san.er.code.ad;

/**
 * App-wide settings.
 */
public final class AppConfig {
    public static final String umengAppKey = "san.er.code";
    /**
     * No purchase exists in the app, so no one is VIP.
     */
    public static boolean vip = false;
    public static final int adType = 2;
    /**
     * The backend's base URL, ending in '/'; AppInitializer sets it at start.
     */
    public static String baseUrl;

    /**
     * Always returns "1".
     */
    public static String getFeatureSwitch() {
        return "1";
    }

    private AppConfig() {
    }
}
