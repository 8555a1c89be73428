package san.er.code;

/**
 * View ids looked up by name from the activities and fragments; each is the matching R.id.
 */
public final class ViewIds {
    public static final int adContainer = R.id.adContainer;
    public static final int backgroundColorButton = R.id.backgroundColorButton;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int bt_text_color = R.id.bt_text_color;
    public static final int btn_copy = R.id.btn_copy;
    public static final int btn_share = R.id.btn_share;
    public static final int contentLayout = R.id.contentLayout;
    public static final int eighthButton = R.id.eighthButton;
    public static final int etAddr = R.id.etAddr;
    public static final int etCompany = R.id.etCompany;
    public static final int etContent = R.id.etContent;
    public static final int etEmail = R.id.etEmail;
    public static final int etName = R.id.etName;
    public static final int etPosition = R.id.etPosition;
    public static final int etTel = R.id.etTel;
    public static final int et_distinguish = R.id.et_distinguish;
    public static final int fifthButton = R.id.fifthButton;
    public static final int firstButton = R.id.firstButton;
    public static final int foregroundColorButton = R.id.foregroundColorButton;
    public static final int fourthButton = R.id.fourthButton;
    public static final int headerLayout = R.id.headerLayout;
    public static final int ibt_submit = R.id.ibt_submit;
    public static final int ivQrcode = R.id.ivQrcode;
    public static final int iv_picture = R.id.iv_picture;
    public static final int pager = R.id.pager;
    public static final int qrcodeTitle = R.id.qrcodeTitle;
    public static final int secondButton = R.id.secondButton;
    public static final int seventhButton = R.id.seventhButton;
    public static final int sixthButton = R.id.sixthButton;
    public static final int tabSegment = R.id.tabSegment;
    public static final int thirdButton = R.id.thirdButton;
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;

    private ViewIds() {
    }
}
