/*
 * Shows the scanned text passed in the "content" extra and copies it to the clipboard through App
 * on request; an empty or missing text gives a toast instead. Callers open it with
 * Companion.start, which puts the text under that same key.
 */
package san.er.code.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.App;
import san.er.code.R;
import san.er.code.base.BaseActivity;

/**
 * Shows the text of a scanned code, which can be copied.
 */
public final class ScanResultActivity extends BaseActivity {
    /**
     * A single static Starter, so callers write ScanResultActivity.Companion.start(context, text).
     */
    public static final Starter Companion = new Starter();

    public static final class Starter {
        private Starter() {
        }

        public final void start(Context context, String content) {
            Intent intent = new Intent(context, ScanResultActivity.class);
            intent.putExtra("content", content);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("扫描结果");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The extra is null when the screen is started without it; TextUtils.isEmpty in the copy
        // handler covers both null and "".
        final String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.tvResult)).setText(content);
        findViewById(R.id.btnCopy).setOnClickListener(v -> {
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(activity, "无内容可复制", Toast.LENGTH_SHORT).show();
            } else {
                App.getInstance().copyToClipboard(content);
            }
        });
    }
}
