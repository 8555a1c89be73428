/*
 * Settings screen whose four rows open the about page, the feedback page, the privacy policy or
 * the user agreement. Clicks reach onViewClick through SettingActivity_ViewBinding, and
 * onViewClick branches on the clicked view's id.
 */
package san.er.code.activty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import san.er.code.R;
import san.er.code.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_ui;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("设置");
        this.topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The annotation lists no ids; the binding class attaches this method to the feedback, policy,
     * userRule and about views.
     */
    @OnClick
    public void onViewClick(View view) {
        Activity activity;
        int type;
        int id = view.getId();
        Intent intent;
        if (id == R.id.about) {
            intent = new Intent(this.activity, AboutActivity.class);
        } else if (id == R.id.feedback) {
            intent = new Intent(this.activity, FeedbackActivity.class);
        } else {
            // policy and userRule both go through PrivacyActivity.start with type 0 or 1, and any
            // other id returns without navigating.
            if (id == R.id.policy) {
                activity = this.activity;
                type = 0;
            } else if (id == R.id.userRule) {
                activity = this.activity;
                type = 1;
            } else {
                return;
            }
            PrivacyActivity.start(activity, type);
            return;
        }
        startActivity(intent);
    }
}
