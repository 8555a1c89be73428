package san.er.code.util;

import san.er.code.App;
import san.er.code.ad.AppConfig;

public final class AppInitializer {
    /**
     * Points the HTTP requests at the backend: the system property san.er.code.baseUrl, else
     * port 8080 of this machine.
     */
    public static void init(App app) {
        // The request paths, such as "api/ocr", have no leading '/', so this value must end in
        // one.
        AppConfig.baseUrl = System.getProperty("san.er.code.baseUrl", "http://127.0.0.1:8080/");
    }

    private AppInitializer() {
    }
}
