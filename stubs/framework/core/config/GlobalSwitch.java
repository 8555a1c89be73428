// Stand-in for the app framework's global feature switch (not served).
package framework.core.config;

public final class GlobalSwitch {
    private static volatile boolean enabled;

    public static void setEnabled(boolean on) { enabled = on; }
}
