/*
 * Screen that builds a styled QR code card and saves it as an image. The launching intent supplies
 * the text to encode and, optionally, a header image resource. initView then builds five icon
 * tabs, pairs them by position with five editor pages, and draws the first QR bitmap. Foreground
 * color, QR background color and logo live in fields: each setter stores its value and redraws the
 * bitmap, while the header, card background and title setters change the surrounding layout
 * directly. Saving asks for a title, captures the card layout off the main thread, and reports the
 * outcome back on it.
 */
package san.er.code.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;

import san.er.code.R;
import san.er.code.ad.BaseAdActivity;
import san.er.code.adapter.FragmentAdapter;
import san.er.code.base.BaseFragment;
import app.code.fragment.ChooseBackgroundFragment;
import app.code.fragment.ChooseLogoFragment;
import app.code.fragment.ChooseMubanFragment;
import app.code.fragment.ColorPickerFragment;
import app.code.fragment.TextQrFragment;
import san.er.code.util.FileUtils;
import san.er.code.util.QrCodeUtils;

public final class MubanQrcodeActivity extends BaseAdActivity {
    /**
     * Text encoded into the QR code; set once in initView from the intent before the first redraw.
     */
    private String content;
    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Colors passed to the QR generator on every redraw; they start as black on white.
     */
    private int foregroundColor = Color.parseColor("#000000");
    private int backgroundColor = Color.parseColor("#ffffff");
    /**
     * Optional logo passed to the generator; null until setLogoBitmap is called.
     */
    private Bitmap logoBitmap;
    public static final Starter Companion = new Starter();

    /**
     * Builds launch intents; the extras it writes under "content" and "imgResId" are the keys
     * initView reads back.
     */
    public static final class Starter {
        private Starter() {
        }

        public final void start(Context context, String content) {
            Intent intent = new Intent(context, MubanQrcodeActivity.class);
            intent.putExtra("content", content);
            context.startActivity(intent);
        }

        /**
         * Same as start, plus a drawable resource that initView applies as the header background.
         */
        public final void startWithImage(Context context, String content, int imgResId) {
            Intent intent = new Intent(context, MubanQrcodeActivity.class);
            intent.putExtra("content", content);
            intent.putExtra("imgResId", imgResId);
            context.startActivity(intent);
        }
    }

    // Regenerates the QR code image from the current content, colors and logo
    private final void refreshQrcode() {
        // Runs synchronously on the calling thread and reads all four style fields, so each setter
        // that changes one of them calls this right after storing the value.
        Bitmap bitmap = QrCodeUtils.createQrCodeBitmap(this.content, 650, 650, "UTF-8", "H", "1", this.foregroundColor, this.backgroundColor, this.logoBitmap, 0.2f, null);
        ((ImageView) findCachedView(R.id.ivQrcode)).setImageBitmap(bitmap);
    }

    /**
     * The same builder is reused for every tab. This call overwrites icons, label and colors so
     * each tab gets its own, while settings made once in setupTabs, such as icon scale and text
     * size, carry over to all of them. Unselected labels are always grey #828282.
     */
    private final QMUITab createTab(QMUITabBuilder builder, int normalDrawableRes, int selectDrawableRes, String title, String selectColor) {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalDrawableRes));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectDrawableRes));
        builder.setText(title);
        builder.setColor(Color.parseColor("#828282"), Color.parseColor(selectColor));
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab = builder.build(this);
        return tab;
    }

    private final void setupPager() {
        // Page order must follow the tab order added in setupTabs (ColorPicker, ChooseLogo,
        // TextQr, ChooseMuban, ChooseBackground), because tabs and pages are paired by position.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ColorPickerFragment());
        fragments.add(new ChooseLogoFragment());
        fragments.add(new TextQrFragment());
        fragments.add(new ChooseMubanFragment());
        fragments.add(new ChooseBackgroundFragment());
        QMUIViewPager pager = (QMUIViewPager) findCachedView(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).setupWithViewPager((QMUIViewPager) findCachedView(R.id.pager), false);
    }

    private final void setupTabs() {
        ((QMUIViewPager) findCachedView(R.id.pager)).setSwipeable(false);
        // Settings applied here hold for every tab later built from this builder in createTab.
        QMUITabBuilder builder = ((QMUITabSegment) findCachedView(R.id.tabSegment)).tabBuilder();
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        QMUIBasicTabSegment segment = (QMUITabSegment) findCachedView(R.id.tabSegment);
        segment.addTab(createTab(builder, R.mipmap.color_normal, R.mipmap.corlor_select, "颜色", "#33AFFE"));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).addTab(createTab(builder, R.mipmap.logo_normal, R.mipmap.logo_select, "logo", "#33AFFE"));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).addTab(createTab(builder, R.mipmap.text_normal, R.mipmap.text_select, "文字", "#33AFFE"));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).addTab(createTab(builder, R.mipmap.muban_normal, R.mipmap.muban_select, "模板", "#33AFFE"));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).addTab(createTab(builder, R.mipmap.bg_normal, R.mipmap.bg_select, "背景", "#33AFFE"));
        ((QMUITabSegment) findCachedView(R.id.tabSegment)).notifyDataChanged();
    }

    private final void saveQrcode(final String title) {
        // The loading indicator is shown on the main thread before the worker starts, and each
        // branch below hides it again.
        showLoading("正在保存");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // Renders the card container view into a bitmap on this worker thread; a null
                // result takes the failure branch.
                Bitmap bitmap = FileUtils.getViewBitmap((ConstraintLayout) MubanQrcodeActivity.this.findCachedView(R.id.contentLayout));
                if (bitmap != null) {
                    FileUtils.saveBitmap(bitmap);
                    // Hiding the indicator and showing a Toast touch the UI, so both are posted
                    // back to the main thread.
                    MubanQrcodeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            MubanQrcodeActivity.this.hideLoading();
                            Toast.makeText(MubanQrcodeActivity.this.activity, "保存成功，可在相册中查看", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    MubanQrcodeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            MubanQrcodeActivity.this.hideLoading();
                            Toast.makeText(MubanQrcodeActivity.this.activity, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private final void showTitleDialog() {
        // Kept final so the confirm listener below can read the text the user typed.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this.activity);
        builder.setTitle(getString(R.string.app_name));
        builder.setPlaceholder("请输入标题");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        // Cancel uses the shared listener, which only closes the dialog.
        builder.addAction("取消", DismissListener.INSTANCE);
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                String title = builder.getEditText().getText().toString();
                // An empty title keeps the dialog open and shows a prompt; only a non-empty title
                // starts the save and closes the dialog.
                if (!TextUtils.isEmpty(title)) {
                    MubanQrcodeActivity.this.saveQrcode(title);
                    dialog.dismiss();
                } else {
                    Toast.makeText(MubanQrcodeActivity.this.activity, "请输入标题", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muban_qrcode;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle(getString(R.string.app_name));
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MubanQrcodeActivity.this.finish();
            }
        });
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MubanQrcodeActivity.this.showTitleDialog();
            }
        });
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so content is never null when the QR code is drawn.
        this.content = String.valueOf(getIntent().getStringExtra("content"));
        // -1 marks that no header image was passed. setHeaderBackground would treat that value as
        // plain white, but here the call is skipped entirely.
        int imgResId = getIntent().getIntExtra("imgResId", -1);
        if (-1 != imgResId) {
            setHeaderBackground(imgResId);
        }
        // Tabs are built before the pager is attached, and the QR code is drawn only after content
        // has been read above.
        setupTabs();
        setupPager();
        refreshQrcode();
        loadAds((FrameLayout) findCachedView(R.id.adContainer), (FrameLayout) findCachedView(R.id.bannerContainer));
    }

    // Looks up a view by id once and caches it for later calls
    public View findCachedView(int id) {
        // The map is created on first use instead of at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        // A null lookup result is stored too, but a null from the map looks like a miss, so such
        // ids are looked up again on every call.
        View viewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), viewById);
        return viewById;
    }

    /**
     * Changes the QR bitmap's own background, unlike setContentBackground, which changes the card
     * behind it.
     */
    public final void setQrcodeBackgroundColor(int color) {
        this.backgroundColor = color;
        refreshQrcode();
    }

    public final void setContentBackground(int resId) {
        // -1 means no resource, so the card falls back to plain white; for example,
        // setContentBackground(-1) clears a previous image.
        if (resId == -1) {
            ((ConstraintLayout) findCachedView(R.id.contentLayout)).setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            ((ConstraintLayout) findCachedView(R.id.contentLayout)).setBackgroundResource(resId);
        }
    }

    /**
     * Replaces any color or resource background set earlier through setContentBackground.
     */
    public final void setContentBackgroundDrawable(Bitmap bitmap) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.contentLayout);
        constraintLayout.setBackground(bitmapDrawable);
    }

    public final void setForegroundColor(int color) {
        this.foregroundColor = color;
        refreshQrcode();
    }

    public final void setHeaderBackground(int resId) {
        // -1 selects plain white, the same value initView uses to mean no header image.
        if (resId != -1) {
            ((LinearLayout) findCachedView(R.id.headerLayout)).setBackgroundResource(resId);
        } else {
            ((LinearLayout) findCachedView(R.id.headerLayout)).setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    public final void setLogoBitmap(Bitmap bitmap) {
        this.logoBitmap = bitmap;
        refreshQrcode();
    }

    /**
     * Changes only the title view; the QR code is not redrawn.
     */
    public final void setTitleColor(int color) {
        ((TextView) findCachedView(R.id.qrcodeTitle)).setTextColor(color);
    }

    public final void setTitleText(String text) {
        TextView textView = (TextView) findCachedView(R.id.qrcodeTitle);
        textView.setText(text);
        // text must be non-null since its length is read; an empty string hides the title with
        // GONE, so it no longer takes layout space.
        if (text.length() > 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
