/*
 * About screen with a top bar whose back button closes the activity, and a text view that shows a
 * fixed version string set in initView.
 */
package san.er.code.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;
import san.er.code.base.BaseActivity;

/**
 * 关于我们
 **/
public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // The version text is a literal here and is not read from the package info.
        tvVersion.setText("V1.5");
    }
}
