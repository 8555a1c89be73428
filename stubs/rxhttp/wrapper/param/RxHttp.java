// Stand-in for RxHttp's base request (not served): a URL with form parameters; asClass() makes the
// POST with OkHttp once subscribed and parses the JSON answer with Gson into a class. Relative URLs
// resolve against the app's backend base URL, read when the request is made.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import san.er.code.ad.AppConfig;

public abstract class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String url) { this.url = url; }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url.startsWith("http") ? url : AppConfig.baseUrl + url);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach((k, v) -> form.add(k, String.valueOf(v)));
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                T value = GSON.fromJson(response.body().string(), type);
                if (value == null) throw new IOException("empty response");
                return value;
            }
        });
    }
}
