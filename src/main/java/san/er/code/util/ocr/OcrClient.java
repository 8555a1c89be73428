/*
 * Sends a Base64 picture to the backend's api/ocr form endpoint and turns the parsed answer into
 * exactly one callback call.
 */
package san.er.code.util.ocr;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import san.er.code.entity.ResultModel;

public final class OcrClient {
    /**
     * Posts the Base64 picture to the backend's text recognition; the callback runs on the main
     * thread while the screen (context) lives.
     */
    public static void recognize(Context context, String image, final OcrCallback callback) {
        RxHttpFormParam request = RxHttp.postForm("api/ocr").add("image", image);
        // The context must be a LifecycleOwner, such as an AppCompatActivity, for this cast;
        // RxLife disposes the request when that owner is destroyed.
        request.asClass(ResultModel.class).to(RxLife.toMain((LifecycleOwner) context)).subscribe(new DefaultObserver<ResultModel>() {
            @Override
            public void onNext(ResultModel response) {
                if (response.code == 200) {
                    // A 200 answer with no text reports an empty string, so onSuccess never
                    // receives null.
                    callback.onSuccess(response.text == null ? "" : response.text);
                } else {
                    callback.onError(response.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network and parsing failures arrive here; the throwable's message is appended
                // after a fixed prefix.
                callback.onError("识别失败：" + throwable.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private OcrClient() {
    }
}
