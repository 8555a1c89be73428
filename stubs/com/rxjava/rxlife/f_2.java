// Stand-in for RxLife's lifecycle-bound observable (not served): runs the form POST with OkHttp off the
// main thread, parses the JSON with Gson and reports on the main thread unless the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.gson.Gson;
import java.io.IOException;
import k.f.i.t;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class f_2<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private final t.Observable<T> source;
    private final LifecycleOwner owner;

    f_2(t.Observable<T> source, LifecycleOwner owner) {
        this.source = source;
        this.owner = owner;
    }

    public void a(g.a.a.g.a<T> observer) {
        FormBody.Builder form = new FormBody.Builder();
        source.request.params.forEach((k, v) -> form.add(k, String.valueOf(v)));
        Request request = new Request.Builder().url(source.request.url).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                post(() -> observer.onError(e));
            }

            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T value = GSON.fromJson(response.body().string(), source.type);
                    if (value == null) throw new IOException("empty response");
                    post(() -> {
                        observer.f(value);
                        observer.a();
                    });
                } catch (Exception e) {
                    post(() -> observer.onError(e));
                }
            }
        });
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) r.run();
        });
    }
}
