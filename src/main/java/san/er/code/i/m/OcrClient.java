package san.er.code.i.m;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import k.f.i.r;

import san.er.code.entity.ResultModel;

public final class OcrClient {
    /**
     * Posts the Base64 picture to the backend's text recognition; the callback runs on the main
     * thread while the screen (context) lives.
     */
    public static void recognize(Context context, String image, final OcrCallback callback) {
        r request = r.p("api/ocr").f("image", image);
        ((f_2) request.b(ResultModel.class).g(h_2.c((LifecycleOwner) context))).a(new g.a.a.g.a<ResultModel>() {
            @Override
            public void f(ResultModel response) {
                if (response.code == 200) {
                    callback.onSuccess(response.text == null ? "" : response.text);
                } else {
                    callback.onError(response.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError("识别失败：" + throwable.getMessage());
            }

            @Override
            public void a() {
            }
        });
    }

    private OcrClient() {
    }
}
