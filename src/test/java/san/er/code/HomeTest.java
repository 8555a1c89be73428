package san.er.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static san.er.code.TestUtil.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import san.er.code.activty.BusinessCardActivity;
import san.er.code.activty.EmailActivity;
import san.er.code.activty.MubanQrcodeActivity;
import san.er.code.activty.NetAddrActivity;
import san.er.code.activty.ShortMsgActivity;
import san.er.code.activty.TextActivity;
import san.er.code.activty.WifiActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void templateAsksForContentThenOpensEditorWithItsImage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.list);
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        tap(withText(latestDialog(), "确定"));
        assertEquals("请输入二维码内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));

        first(latestDialog(), EditText.class).setText("hello");
        tap(withText(latestDialog(), "确定"));
        Intent editor = nextStarted(main);
        assertEquals(MubanQrcodeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("hello", editor.getStringExtra("content"));
        assertEquals(R.mipmap.muban3, editor.getIntExtra("imgResId", -1));
    }

    @Test
    public void menuOpensEachForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] menus = {"名片", "网址", "文本", "邮箱", "WiFi", "短信"};
        Class<?>[] forms = {BusinessCardActivity.class, NetAddrActivity.class, TextActivity.class, EmailActivity.class,
                WifiActivity.class, ShortMsgActivity.class};
        for (int i = 0; i < menus.length; i++) {
            tap(main, menus[i]);
            assertEquals(forms[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void formsOpenEditorWithStandardPayloads() {
        assertEquals("姓名：Li\n电话：123\n公司：ACME\n职位：\n邮箱：\n地址：\n",
                generate(BusinessCardActivity.class, R.id.etName, "Li", R.id.etTel, "123", R.id.etCompany, "ACME"));
        assertEquals("hi there", generate(TextActivity.class, R.id.etContent, "hi there"));
        assertEquals("MATMSG:TO:a@b.cn;SUB:Hi;BODY:See you;;",
                generate(EmailActivity.class, R.id.etEmail, "a@b.cn", R.id.etSubject, "Hi", R.id.etContent, "See you"));
        assertEquals("WIFI:T:WPA;S:home;P:secret;;", generate(WifiActivity.class, R.id.etSsid, "home", R.id.etPassword, "secret"));
        assertEquals("SMSTO:10086:balance", generate(ShortMsgActivity.class, R.id.etTel, "10086", R.id.etContent, "balance"));

        Activity wifi = Robolectric.buildActivity(WifiActivity.class).setup().get();
        ((EditText) wifi.findViewById(R.id.etSsid)).setText("cafe");
        tap(wifi, "无密码");
        tap(wifi, "生成二维码");
        assertEquals("WIFI:T:nopass;S:cafe;P:;;", nextStarted(wifi).getStringExtra("content"));

        Activity web = Robolectric.buildActivity(NetAddrActivity.class).setup().get();
        tap(web, "https://");
        tap(web, "www.");
        ((EditText) web.findViewById(R.id.etContent)).append("example");
        tap(web, ".cn");
        tap(web, "生成二维码");
        assertEquals("https://www.example.cn", nextStarted(web).getStringExtra("content"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void missingRequiredFieldToastsAndOpensNothing() {
        assertRefused("请输入电话", BusinessCardActivity.class, R.id.etName, "Li");
        assertRefused("请输入网址信息", NetAddrActivity.class);
        assertRefused("请输入文本内容", TextActivity.class);
        assertRefused("请输入邮箱地址", EmailActivity.class, R.id.etSubject, "Hi");
        assertRefused("请输入WiFi密码", WifiActivity.class, R.id.etSsid, "home");
        assertRefused("请输入手机号", ShortMsgActivity.class, R.id.etContent, "hi");
    }

    private static Activity fill(Class<? extends Activity> form, Object... idsAndTexts) {
        Activity activity = Robolectric.buildActivity(form).setup().get();
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        tap(activity, "生成二维码");
        return activity;
    }

    private static String generate(Class<? extends Activity> form, Object... idsAndTexts) {
        Activity activity = fill(form, idsAndTexts);
        Intent editor = nextStarted(activity);
        assertEquals(MubanQrcodeActivity.class.getName(), editor.getComponent().getClassName());
        return editor.getStringExtra("content");
    }

    private static void assertRefused(String toast, Class<? extends Activity> form, Object... idsAndTexts) {
        Activity activity = fill(form, idsAndTexts);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }
}
