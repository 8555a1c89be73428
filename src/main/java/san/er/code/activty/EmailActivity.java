/*
 * Collects an address, subject and body, joins them into one MATMSG string and opens the template
 * QR editor with it. The screen then closes, so Back from the editor skips it.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;

/**
 * Screen for an e-mail (address, subject, body) that the QR editor encodes as MATMSG.
 */
public final class EmailActivity extends BaseAdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("邮箱");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        loadAds((FrameLayout) findCachedView(R.id.adContainer), (FrameLayout) findCachedView(R.id.bannerContainer));
    }

    /**
     * The address is required; subject and body may be empty.
     */
    public final void generateClick(View v) {
        String address = text(R.id.etEmail);
        if (address.length() > 0) {
            MubanQrcodeActivity.Companion.start(activity, "MATMSG:TO:" + address + ";SUB:" + text(R.id.etSubject) + ";BODY:" + text(R.id.etContent) + ";;");
            finish();
        } else {
            Toast.makeText(activity, "请输入邮箱地址", Toast.LENGTH_SHORT).show();
        }
    }
}
