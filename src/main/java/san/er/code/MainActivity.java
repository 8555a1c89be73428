/*
 * Home screen with a three-column grid of QR templates, a row of menu buttons, a scan button, a
 * picture-to-text button and a banner ad area. Each tap records the choice in selectedIndex or
 * pendingMenuId and calls showAd(). handlePendingAction later reads those two fields to open the
 * input dialog for a template, or to start the matching screen, the scanner or the picture picker.
 * Scan results come back through onActivityResult, and picked pictures come back through the
 * launcher registered in initView.
 */
package san.er.code;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.Arrays;

import san.er.code.activty.BusinessCardActivity;
import san.er.code.activty.DistinguishActivity;
import san.er.code.activty.EmailActivity;
import san.er.code.activty.MubanQrcodeActivity;
import san.er.code.activty.NetAddrActivity;
import san.er.code.activty.ScanResultActivity;
import san.er.code.activty.SettingActivity;
import san.er.code.activty.ShortMsgActivity;
import san.er.code.activty.TextActivity;
import san.er.code.activty.WifiActivity;
import san.er.code.ad.AdBanner;
import san.er.code.ad.AppConfig;
import san.er.code.ad.BaseAdActivity;
import san.er.code.adapter.TemplateAdapter;
import san.er.code.entity.MediaModel;
import san.er.code.entity.PickerMediaParameter;
import san.er.code.entity.PickerMediaResutl;
import san.er.code.util.DimenUtils;
import san.er.code.view.GridSpacingDecoration;
import san.er.code.view.MediaPickContract;

public class MainActivity extends BaseAdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Registered in initView; its callback sends the first picked picture's path to the text
     * extraction screen.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    private TemplateAdapter templateAdapter;
    /**
     * Id of the tapped menu view, or -1 when a template was tapped instead.
     */
    private int pendingMenuId;
    /**
     * Grid position of the tapped template, or -1 when a menu view was tapped; after any click at
     * most one of these two fields is not -1.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Runs on its own thread, so the folder is made while the rest of the screen is set up.
        createImageDir();
        initTemplateList();
        initBanner();

        // Activity result launchers must be registered before the activity reaches the started
        // state, so this call must not move into a click handler.
        pickerLauncher = registerForActivityResult(new MediaPickContract(), new ActivityResultCallback<PickerMediaResutl>() {
            @Override
            public void onActivityResult(PickerMediaResutl resutl) {
                if (resutl.isPicker()) {
                    Intent intent = new Intent(activity, DistinguishActivity.class);
                    // Only the first item is read; launchPicker asks for at most one picture.
                    MediaModel mediaModel = resutl.getResultData().get(0);
                    intent.putExtra("PicturePath", mediaModel.getPath());
                    startActivity(intent);
                }
            }
        });
    }

    private void launchPicker() {
        // Requests pictures only, limited to one.
        pickerLauncher.launch(new PickerMediaParameter().picture().max(1));
    }

    private void initTemplateList() {
        Integer[] templates = new Integer[]{
                R.mipmap.muban1,
                R.mipmap.muban2,
                R.mipmap.muban3,
                R.mipmap.muban4,
                R.mipmap.muban5,
                R.mipmap.muban6,
        };
        templateAdapter = new TemplateAdapter(Arrays.asList(templates));
        templateAdapter.setOnItemClickListener(this::onTemplateClicked);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Adds two 16 dp spacings, converted to pixels, for the same three columns as the layout
        // manager.
        list.addItemDecoration(new GridSpacingDecoration(3, DimenUtils.dp2px(activity, 16.0F), DimenUtils.dp2px(activity, 16.0F)));
        list.setAdapter(templateAdapter);
    }

    private void createImageDir() {
        new Thread(() -> {
            File file = new File(App.getInstance().getImageDirPath());
            if (!file.exists()) {
                file.mkdirs();
            }
        }).start();
    }

    /**
     * Clearing pendingMenuId makes handlePendingAction take only the template branch. Example:
     * tapping the second template stores 1 and -1, so the dialog opens for item 1.
     */
    private void onTemplateClicked(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedIndex = position;
        pendingMenuId = -1;
        showAd();
    }

    private void initBanner() {
        // VIP users get no banner at all.
        if (AppConfig.vip) return;
        // With ad type 2, the shared AdBanner is bound to this activity and disabled before
        // showBanner runs.
        if (AppConfig.adType == 2) {
            AdBanner adBanner = AdBanner.getInstance();
            adBanner.setActivity(this);
            adBanner.setEnabled(false);
        }
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Passes the entered text and the template image at the given grid position together to the
     * template QR screen; empty input keeps the dialog open and shows a hint.
     */
    private void showQrInputDialog(final int position) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle(getString(R.string.app_name));
        builder.setPlaceholder("请输入二维码内容");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String content = builder.getEditText().getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    MubanQrcodeActivity.Companion.startWithImage(activity, content, templateAdapter.getItem(position));
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, "请输入二维码内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.show();
    }

    private void startScanner() {
        // The scan result returns through onActivityResult.
        new IntentIntegrator(activity).initiateScan();
    }

    @OnClick
    public void onViewClick(View view) {
        // The head view opens settings at once, without the ad step; every other bound view goes
        // through showAd and handlePendingAction.
        if (view.getId() == R.id.head) {
            startActivity(new Intent(activity, SettingActivity.class));
        } else {
            // Clearing selectedIndex keeps the template dialog from opening after a menu tap.
            selectedIndex = -1;
            pendingMenuId = view.getId();
            showAd();
        }
    }

    @Override
    protected void handlePendingAction() {
        super.handlePendingAction();
        // Posting to the list's message queue defers the work to a later main-thread pass instead
        // of running it inside this callback.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    showQrInputDialog(selectedIndex);
                }
                if (pendingMenuId != -1) {
                    // Each case maps one bound view id to one destination; an id without a case
                    // does nothing here.
                    switch (pendingMenuId) {
                        case R.id.menu1:
                            startActivity(new Intent(activity, BusinessCardActivity.class));
                            break;
                        case R.id.menu2:
                            startActivity(new Intent(activity, NetAddrActivity.class));
                            break;
                        case R.id.menu3:
                            startActivity(new Intent(activity, TextActivity.class));
                            break;
                        case R.id.menu4:
                            startActivity(new Intent(activity, EmailActivity.class));
                            break;
                        case R.id.menu5:
                            startActivity(new Intent(activity, WifiActivity.class));
                            break;
                        case R.id.menu6:
                            startActivity(new Intent(activity, ShortMsgActivity.class));
                            break;
                        case R.id.scan:
                            startScanner();
                            break;
                        case R.id.img2text:
                            launchPicker();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that did not come from the scanner, so
        // those fall through untouched.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Null contents mean the user left the scanner without a result.
            if (result.getContents() == null) {
                Toast.makeText(this, "取消扫描", Toast.LENGTH_LONG).show();
            } else {
                ScanResultActivity.Companion.start(activity, result.getContents());
            }
        }
    }
}
