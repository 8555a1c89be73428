package san.er.code.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;

/**
 * Screen for typing plain text and sending it to the QR editor.
 */
public final class TextActivity extends BaseAdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("文本");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        loadAds((FrameLayout) findCachedView(R.id.adContainer), (FrameLayout) findCachedView(R.id.bannerContainer));
    }

    /**
     * Empty input only shows a toast; otherwise the editor opens with the text and this screen
     * closes.
     */
    public final void generateClick(View v) {
        String content = text(R.id.etContent);
        // Only empty text is refused. Whitespace alone still opens the editor, and the text is
        // passed unchanged as the code's content.
        if (content.length() > 0) {
            MubanQrcodeActivity.Companion.start(activity, content);
            finish();
        } else {
            Toast.makeText(activity, "请输入文本内容", Toast.LENGTH_SHORT).show();
        }
    }
}
