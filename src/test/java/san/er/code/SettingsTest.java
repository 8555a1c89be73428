package san.er.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static san.er.code.TestUtil.*;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import san.er.code.activty.AboutActivity;
import san.er.code.activty.FeedbackActivity;
import san.er.code.activty.PrivacyActivity;
import san.er.code.activty.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final BackendServer server = startBackend();

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens settings from the home screen's head, then the row with this text. */
    private static <T extends Activity> T open(String row, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "设置");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(main)).setup().get();
        tap(settings, row);
        Intent next = nextStarted(settings);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity about = open("关于我们", AboutActivity.class);
        assertEquals("V1.5", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void policyComesFromBackend() throws Exception {
        server.policies.put("san.er.code", "<p>We keep nothing.</p>");
        WebView web = open("隐私政策", PrivacyActivity.class).findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("We keep nothing.", shadowOf(web).getLastLoadDataWithBaseURL().data.trim());
        assertNull(dialogWith("加载中..."));
    }

    @Test
    public void policyFallsBackToBundledPageWhenBackendHasNoneOrIsDown() throws Exception {
        WebView web = open("隐私政策", PrivacyActivity.class).findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());

        server.stop();
        WebView offline = open("隐私政策", PrivacyActivity.class).findViewById(R.id.webView);
        await(() -> shadowOf(offline).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(offline).getLastLoadedUrl());
        assertNull(dialogWith("加载中..."));
    }

    @Test
    public void agreementLoadsBundledPage() {
        WebView web = open("用户协议", PrivacyActivity.class).findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void feedbackReachesBackend() throws Exception {
        FeedbackActivity feedback = open("意见反馈", FeedbackActivity.class);
        tap(feedback, "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks.isEmpty());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("Add dark mode");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("me@example.cn");
        tap(feedback, "提交");
        await(feedback::isFinishing);
        assertEquals("Add dark mode", server.feedbacks.get(0).get("content"));
        assertEquals("me@example.cn", server.feedbacks.get(0).get("contact"));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
