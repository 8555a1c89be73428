// Stand-in for RxHttp's form POST request (not served).
package rxhttp.wrapper.param;

public class RxHttpFormParam extends RxHttp {
    RxHttpFormParam(String url) { super(url); }

    public RxHttpFormParam add(String key, Object value) {
        // A repeated key replaces the earlier value here, unlike RxHttp, which sends both.
        params.put(key, value);
        return this;
    }
}
