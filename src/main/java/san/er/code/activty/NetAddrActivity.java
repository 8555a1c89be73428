/*
 * Screen for entering a web address to encode. Button labels can be appended to the input field.
 * Generating hands the text to MubanQrcodeActivity and closes this screen, while an empty field
 * only shows a prompt. Views are read through a lazily built per-activity cache, and ads are
 * loaded into two containers once the top bar is set up.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;

public final class NetAddrActivity extends BaseAdActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_addr;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle("网址");
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                NetAddrActivity.this.finish();
            }
        });
        loadAds((FrameLayout) findCachedView(R.id.adContainer), (FrameLayout) findCachedView(R.id.bannerContainer));
    }

    // Looks up a view by id once and caches it for later calls
    public View findCachedView(int id) {
        // Same lazy cache as in MubanQrcodeActivity; null lookups are stored but still repeated on
        // later calls.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View viewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), viewById);
        return viewById;
    }

    /**
     * The clicked view must be a Button, and its label is appended to the current text; for
     * example, "abc" plus a button labeled ".com" gives "abc.com".
     */
    public final void btnClick(View v) {
        ((EditText) findCachedView(R.id.etContent)).setText(((EditText) findCachedView(R.id.etContent)).getText() + ((Button) v).getText().toString());
    }

    public final void generateClick(View v) {
        String content = String.valueOf(((EditText) findCachedView(R.id.etContent)).getText());
        // Empty input shows a prompt and keeps the screen. Otherwise this screen finishes, so
        // going back from the QR screen skips it.
        if (content.length() > 0) {
            MubanQrcodeActivity.Companion.start(this.activity, content);
            finish();
        } else {
            Toast.makeText(this.activity, "请输入网址信息", Toast.LENGTH_SHORT).show();
        }
    }
}
