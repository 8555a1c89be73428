// Stand-in for RxHttp's form POST request (not served): relative URLs resolve against the app's
// backend base URL, read when the request is made.
package k.f.i;

import san.er.code.e.AppConfig;

public class r extends t {
    r(String url) { super(url); }

    public static r p(String url) {
        return new r(url.startsWith("http") ? url : AppConfig.baseUrl + url);
    }

    public r f(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
