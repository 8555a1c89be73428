package san.er.code.activty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import san.er.code.MainActivity;
import san.er.code.R;
import san.er.code.base.BaseActivity;

/**
 * Start screen: shows the splash container for a moment, then opens the home screen and closes.
 */
public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // ButterKnife binds mSplashContainer in BaseActivity.onCreate before initView runs.
        mSplashContainer.setVisibility(View.VISIBLE);
        // This runs on the main thread after 1000 ms. Finishing afterwards keeps back on the home
        // screen from returning here.
        mSplashContainer.postDelayed(() -> {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        }, 1000);
    }
}
