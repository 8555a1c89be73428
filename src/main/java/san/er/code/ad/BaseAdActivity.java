package san.er.code.ad;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;

import san.er.code.base.BaseActivity;

/**
 * Base of the screens that carry ads. No ad SDK is in the code: the ad steps here are a plain
 * stand-in that shows no ad, leaves the containers empty and goes straight on.
 */
public abstract class BaseAdActivity extends BaseActivity {
    /**
     * Keyed by view id and created on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Shows an interstitial ad, then runs the pending action.
     */
    protected void showAd() {
        // No ad is shown, so the pending action runs at once.
        handlePendingAction();
    }

    protected void handlePendingAction() {
    }

    protected void showBanner(FrameLayout bannerView, FrameLayout bannerView2) {
    }

    protected void loadAds(FrameLayout adContainer, FrameLayout bannerContainer) {
    }

    public void showErrorTip(QMUITopBarLayout topBar, String message) {
        showTip(topBar, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    public void showInfoTip(QMUITopBarLayout topBar, String message) {
        showTip(topBar, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    /**
     * The tip closes itself after 1500 ms. topBar only serves to post the dismiss.
     */
    private void showTip(QMUITopBarLayout topBar, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
        tip.show();
        topBar.postDelayed(tip::dismiss, 1500);
    }

    /**
     * The text typed into the EditText with this id.
     */
    protected String text(int id) {
        // The id must belong to an EditText, or the cast throws.
        return ((EditText) findCachedView(id)).getText().toString();
    }

    // Looks up a view by id once and caches it for later calls
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing id stores null and is searched again on every call. A found view stays cached
        // for the activity's life, so a view replaced later is not seen.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
