/*
 * Reads a phone number and a message, builds one SMSTO string and opens the template QR editor
 * with it, closing this screen; with no number it only shows a toast.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;

/**
 * Screen for a text message that the QR editor encodes as SMSTO:number:message.
 */
public final class ShortMsgActivity extends BaseAdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_msg;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("短信");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        loadAds((FrameLayout) findCachedView(R.id.adContainer), (FrameLayout) findCachedView(R.id.bannerContainer));
    }

    /**
     * The number is required; the message may be empty.
     */
    public final void generateClick(View v) {
        String number = text(R.id.etTel);
        if (number.length() > 0) {
            // Example: number 12345 and message Hi give SMSTO:12345:Hi, while an empty message
            // leaves the trailing colon, SMSTO:12345:.
            MubanQrcodeActivity.Companion.start(activity, "SMSTO:" + number + ":" + text(R.id.etContent));
            finish();
        } else {
            Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
        }
    }
}
