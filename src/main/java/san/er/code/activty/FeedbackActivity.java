/*
 * Checks that feedback text was typed, shows a loading dialog and posts content and contact as a
 * form to api/feedback. On the main thread it then hides the dialog and either thanks the user and
 * closes, or shows the backend's message. A failed request shows a toast instead.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import san.er.code.R;
import san.er.code.base.BaseActivity;
import san.er.code.entity.ResultModel;

/**
 * Sends the user's feedback (content required, contact optional) to the backend.
 */
public final class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    public final void submitClick(View v) {
        String content = ((EditText) findViewById(R.id.etContent)).getText().toString();
        String contact = ((EditText) findViewById(R.id.etContact)).getText().toString();
        // Only the content is checked; an empty contact is still sent as an empty form field.
        if (content.length() == 0) {
            Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading("提交中...");
        RxHttpFormParam request = RxHttp.postForm("api/feedback").add("content", content).add("contact", contact).add("umengid", "san.er.code");
        // RxLife.toMain delivers the answer on the main thread and ties the subscription to this
        // screen's lifecycle, so the toasts and finish are not reached once it is destroyed.
        request.asClass(ResultModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<ResultModel>() {
            @Override
            public void onNext(ResultModel response) {
                hideLoading();
                // Success is judged by the code field of the parsed body, 200, not by the HTTP
                // status; any other code shows msg.
                if (response.code == 200) {
                    Toast.makeText(activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(activity, "提交失败：" + response.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The dialog is hidden on this path too, because showLoading left it open.
                hideLoading();
                Toast.makeText(activity, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
