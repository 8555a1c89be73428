/*
 * Reads the network name, the password and the security radio choice, checks them, builds one WIFI
 * string and opens the template QR editor with it, then closes this screen.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;

/**
 * Screen for a Wi-Fi network that the QR editor encodes as WIFI:T:...;S:...;P:...;;
 */
public final class WifiActivity extends BaseAdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("WiFi");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        loadAds((FrameLayout) findCachedView(R.id.adContainer), (FrameLayout) findCachedView(R.id.bannerContainer));
    }

    /**
     * The name is required, and the password unless the network is open.
     */
    public final void generateClick(View v) {
        String ssid = text(R.id.etSsid);
        String password = text(R.id.etPassword);
        int checked = ((RadioGroup) findCachedView(R.id.rgType)).getCheckedRadioButtonId();
        // Any checked id other than the open or WEP buttons maps to WPA. This includes -1, which
        // RadioGroup returns when nothing is checked.
        String type = checked == R.id.rbNopass ? "nopass" : checked == R.id.rbWep ? "WEP" : "WPA";
        if (ssid.length() == 0) {
            Toast.makeText(activity, "请输入WiFi名称", Toast.LENGTH_SHORT).show();
        } else if (password.length() == 0 && !"nopass".equals(type)) {
            Toast.makeText(activity, "请输入WiFi密码", Toast.LENGTH_SHORT).show();
        } else {
            // Example: name Home, type WPA and password abc123 give WIFI:T:WPA;S:Home;P:abc123;;
            MubanQrcodeActivity.Companion.start(activity, "WIFI:T:" + type + ";S:" + ssid + ";P:" + password + ";;");
            finish();
        }
    }
}
