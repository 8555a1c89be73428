/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra.
 * The policy is requested from the server and rendered from the response. An error, a non-200
 * code, a missing body or empty text falls back to a bundled asset page, and the agreement always
 * comes from an asset. After each page load, JavaScript calls fill in the company and app names,
 * plus an extra notice for one build channel, so the loaded pages need those functions defined.
 * The two view fields are filled by PrivacyActivity_ViewBinding.
 */
package san.er.code.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import san.er.code.R;
import san.er.code.base.BaseActivity;
import san.er.code.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    WebView webView;

    // Loads the privacy policy from the server, falling back to the bundled page
    private void loadPolicy() {
        showLoading("加载中...");
        // Sends a form POST carrying one fixed identifier field.
        RxHttpFormParam request = RxHttp.postForm("api/getPolicy");
        request.add("umengid", "san.er.code");
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so the WebView can be touched from them and the request stops
        // when the activity goes away.
        request.asClass(PolicyModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyModel>() {
            @Override
            public void onComplete() {
                // On success onComplete follows onNext, so the indicator is hidden twice. onError
                // never reaches here, which is why it hides the indicator itself.
                PrivacyActivity.this.hideLoading();
            }

            @Override
            public void onNext(PolicyModel response) {
                PrivacyActivity.this.hideLoading();
                // Only a 200 code with a body and non-empty policy text is rendered; every other
                // case drops through to the bundled page.
                if (response.code == 200 && response.obj != null) {
                    String content = response.obj.privContent;
                    if (!TextUtils.isEmpty(content)) {
                        // Converts the HTML-formatted content to its text form before passing it
                        // to the WebView as text/html with no base URL.
                        String text = Html.fromHtml(content).toString();
                        PrivacyActivity.this.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                        return;
                    }
                }
                PrivacyActivity.this.webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onError(Throwable throwable) {
                PrivacyActivity.this.hideLoading();
                PrivacyActivity.this.webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    /**
     * type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs after every finished load, including the asset fallback, and the script
                // results are ignored. The names are spliced into the script inside single quotes.
                PrivacyActivity.this.webView.evaluateJavascript("setCompany('" + PrivacyActivity.this.getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                PrivacyActivity.this.webView.evaluateJavascript("textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // The extra notice is injected only when the channel string resource equals one
                // fixed value.
                if ("vivo".equals(PrivacyActivity.this.getString(R.string.channel))) {
                    PrivacyActivity.this.webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
        // The type extra defaults to 0, so a missing extra shows the policy and any nonzero value
        // shows the agreement.
        if (type == 0) {
            this.topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            this.topBar.setTitle("用户协议");
            this.webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        this.topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }
}
