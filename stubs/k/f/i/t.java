// Stand-in for RxHttp's base request (not served): a URL with form parameters; b() asks for the
// JSON answer parsed into a class.
package k.f.i;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class t {
    public final String url;
    public final Map<String, Object> params = new LinkedHashMap<>();

    t(String url) { this.url = url; }

    public <T> Observable<T> b(Class<T> type) { return new Observable<>(this, type); }

    // The answer of a request, to be parsed into type once subscribed.
    public static final class Observable<T> {
        public final t request;
        public final Class<T> type;

        Observable(t request, Class<T> type) {
            this.request = request;
            this.type = type;
        }

        public <R> R g(Function<? super Observable<T>, R> converter) { return converter.apply(this); }
    }
}
