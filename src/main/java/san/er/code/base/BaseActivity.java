/*
 * Gives each screen one creation sequence (layout, view binding, then initView) and at most one
 * loading dialog at a time.
 */
package san.er.code.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds the views and runs initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate; subclasses use it as the Context for toasts and intents.
     */
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before ButterKnife.bind and initView, since both look up views in
        // it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void showLoading(String message) {
        // Any dialog still showing is dismissed first, so repeated calls leave only one on screen.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
