/*
 * Picture-to-text screen that takes a picture path from the intent and shows the picture. When the
 * feature switch is on or the user is VIP, it reads the file on a background thread, encodes it,
 * sends it for recognition and puts the returned text into an edit box. The copy and share buttons
 * act on whatever text the box holds. A touch listener keeps the parent from taking touches while
 * the box can scroll, and findCachedView caches view lookups by id.
 */
package san.er.code.activty;

import android.annotation.SuppressLint;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import san.er.code.App;
import san.er.code.R;
import san.er.code.ad.AppConfig;
import san.er.code.ad.BaseAdActivity;
import san.er.code.util.FileUtils;
import san.er.code.util.ocr.OcrCallback;
import san.er.code.util.ocr.OcrClient;
import san.er.code.util.ocr.OcrEncoder;

public final class DistinguishActivity extends BaseAdActivity {
    /**
     * Created on the first lookup; holds the views found so far, keyed by id.
     */
    private HashMap viewCache;

    /**
     * Static entry point the touch listener uses to reach the private scroll check.
     */
    public static final boolean canScrollEditText(DistinguishActivity activity) {
        return activity.hasScrollRange();
    }

    // whether the text is taller than the visible area of the edit box
    private final boolean hasScrollRange() {
        EditText editText = (EditText) this.findCachedView(R.id.et_distinguish);
        int scrollY = editText.getScrollY();
        // Needs the box to have been laid out, since the text Layout is read here.
        Layout layout = editText.getLayout();
        int layoutHeight = layout.getHeight();
        int visibleHeight = editText.getHeight();
        visibleHeight -= editText.getCompoundPaddingTop();
        // The visible text height is the box height minus its top and bottom compound paddings;
        // the range is how much taller the layout is than that.
        int scrollRange = layoutHeight - (visibleHeight - editText.getCompoundPaddingBottom());
        // Scrollable only if the text overflows the box. Example: layout 500, box 300, paddings 10
        // and 10 give a range of 220, and the check is true at any scroll position.
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1);
    }

    private final void extractText(final String path) {
        // Without the switch value "1" and without VIP, the method returns before the loading
        // state is shown, so the box stays empty.
        if (!"1".equals(AppConfig.getFeatureSwitch()) && !AppConfig.vip) return;
        // The loading state set here is cleared on each path below: file error, recognition error
        // or success.
        this.showLoading("正在提取...");
        // reads the picture and starts recognition off the main thread
        final class OcrTask extends Lambda<Unit> implements Function0<Unit> {
            OcrTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.runOcr();
                return Unit.INSTANCE;
            }

            public final void runOcr() {
                // The file is read here, on the worker thread.
                byte[] bytes = FileUtils.readBytes(path);
                // If the file can't be read, the loading indicator is hidden, an error is shown
                // and recognition stops.
                if (bytes == null) {
                    DistinguishActivity.this.runOnUiThread(new Runnable() {
                        public final void run() {
                            DistinguishActivity.this.hideLoading();
                            DistinguishActivity.this.showErrorTip((QMUITopBarLayout) DistinguishActivity.this.findCachedView(R.id.topBar),
                                    "文件错误");
                        }
                    });
                    return;
                } else {
                    // Encoding also runs on the worker thread, so only the recognition call is
                    // moved to the UI thread.
                    final String encoded = OcrEncoder.encode(bytes);
                    // The recognition request is started from the UI thread, and its callbacks
                    // hide the loading state and update views.
                    DistinguishActivity.this.runOnUiThread(new Runnable() {
                        public final void run() {
                            OcrClient.recognize(DistinguishActivity.this, encoded, new OcrCallback() {
                                public void onError(String msg) {
                                    DistinguishActivity.this.hideLoading();
                                    DistinguishActivity.this.showErrorTip((QMUITopBarLayout) DistinguishActivity.this.findCachedView(R.id.topBar),
                                            msg);
                                }

                                public void onSuccess(String result) {
                                    DistinguishActivity.this.hideLoading();
                                    // An empty result keeps whatever text the box had and shows a
                                    // tip instead.
                                    if (result.length() == 0)
                                        DistinguishActivity.this.showInfoTip((QMUITopBarLayout) DistinguishActivity.this.findCachedView(R.id.topBar),
                                                "未识别到内容");
                                    else
                                        ((EditText) DistinguishActivity.this.findCachedView(R.id.et_distinguish)).setText(result);
                                }
                            });
                        }
                    });
                }

            }
        }
        // Starts a non-daemon thread at once, with default name, class loader and priority.
        ThreadsKt.thread(true, false, null, null, -1, new OcrTask());
    }

    protected int getLayoutId() {
        return R.layout.activity_distinguish;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    protected void initView() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).setTitle("图片文字提取");
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DistinguishActivity.this.finish();
            }
        });
        String path = this.getIntent().getStringExtra("PicturePath");
        // Null and empty paths are treated alike: the activity finishes without loading anything.
        boolean isEmpty = true;
        if (path != null) {
            int length = path.length();
            if (length != 0) {
                isEmpty = false;
            } else
                isEmpty = true;
        }
        if (isEmpty) {
            this.finish();
        } else {
            // The banner, the picture load and the extraction start only when a path is present.
            this.showBanner((FrameLayout) this.findCachedView(R.id.bannerView),
                    (FrameLayout) this.findCachedView(R.id.bannerView2));
            // Glide loads the picture from the path into the preview asynchronously.
            Glide.with(this).load(path).into((ImageView) this.findCachedView(R.id.iv_picture));
            // Extraction runs in parallel with the image load, and both read the same file path.
            this.extractText(path);
            ((EditText) this.findCachedView(R.id.et_distinguish)).setOnTouchListener(new View.OnTouchListener() {
                // Returning false leaves the event to the edit box itself, so text selection and
                // scrolling still work.
                public final boolean onTouch(View view, MotionEvent event) {
                    if (DistinguishActivity.canScrollEditText(DistinguishActivity.this)) {
                        EditText editText = (EditText) DistinguishActivity.this.findCachedView(R.id.et_distinguish);
                        // While the box can scroll, the parent is asked not to intercept, so a
                        // drag scrolls the text instead of the outer container.
                        editText.getParent().requestDisallowInterceptTouchEvent(true);

                        // The parent gets touch handling back once the finger lifts.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            editText.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                    return false;
                }
            });
            ((QMUIAlphaImageButton) this.findCachedView(R.id.btn_copy)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Empty text shows a tip instead of copying; otherwise App copies the text and
                    // shows its own toast.
                    String text = ((EditText) DistinguishActivity.this.findCachedView(R.id.et_distinguish)).getText().toString();
                    boolean textEmpty = false;
                    if (text != null) {
                        int length = text.length();
                        if (length != 0) {
                            textEmpty = false;
                        } else
                            textEmpty = true;
                    }

                    if (textEmpty) {
                        DistinguishActivity.this.showInfoTip((QMUITopBarLayout) DistinguishActivity.this.findCachedView(R.id.topBar),
                                "无内容可复制");
                    } else
                        App.getInstance().copyToClipboard(text);
                }
            });
            ((QMUIAlphaImageButton) this.findCachedView(R.id.btn_share)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // Uses the same empty check as copy; non-empty text goes to
                    // FileUtils.shareText.
                    String text = ((EditText) DistinguishActivity.this.findCachedView(R.id.et_distinguish)).getText().toString();
                    boolean textEmpty = false;
                    if (text != null) {
                        int length = text.length();
                        if (length != 0) {
                            textEmpty = false;
                        } else
                            textEmpty = true;
                    }

                    if (textEmpty)
                        DistinguishActivity.this.showInfoTip((QMUITopBarLayout) DistinguishActivity.this.findCachedView(R.id.topBar), "无内容可分享");
                    else
                        FileUtils.shareText(DistinguishActivity.this, text);
                }
            });
        }
    }

    /**
     * Lookup results, including null for an id that is not in the layout, are stored per id; a
     * stored null triggers a fresh findViewById on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
