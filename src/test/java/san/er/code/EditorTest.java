/*
 * Drives the template editor under Robolectric, started with a fixed URL in the "content" extra,
 * and checks its visible output. The QR bitmap must decode back to the URL, and picked colours and
 * a picked logo must change its pixels. The tab pages must change the title and backgrounds, and
 * saving must write one PNG that decodes to the same URL. Each test gets a fresh editor from the
 * field initialiser.
 */
package san.er.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static san.er.code.TestUtil.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.code.fragment.ChooseBackgroundFragment;
import app.code.fragment.ChooseLogoFragment;
import app.code.fragment.ChooseMubanFragment;
import app.code.fragment.TextQrFragment;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import san.er.code.activty.MubanQrcodeActivity;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * setup() runs create, start and resume, so the views and pager exist before any test body
     * runs.
     */
    private final MubanQrcodeActivity editor = Robolectric.buildActivity(MubanQrcodeActivity.class,
            new Intent().putExtra("content", "https://example.cn/qr")).setup().get();

    @Test
    public void qrCodeDecodesToContentInPickedColours() throws Exception {
        assertEquals("https://example.cn/qr", decodeQr(qr()));

        pickColour(R.id.foregroundColorButton, 200, 0, 0);
        pickColour(R.id.backgroundColorButton, 255, 255, 0);
        Bitmap qr = qr();
        // Pixel (0,0) is expected to show the picked background colour, yellow.
        assertEquals(Color.rgb(255, 255, 0), qr.getPixel(0, 0));
        // Walks down the diagonal from the corner to the first non-background pixel. On a QR code
        // this enters the dark top-left finder pattern, so that pixel must be the picked
        // foreground colour.
        int x = 0;
        while (qr.getPixel(x, x) == Color.rgb(255, 255, 0)) {
            x++;
        }
        assertEquals(Color.rgb(200, 0, 0), qr.getPixel(x, x));
        // Decoding again checks that the new colour pair still gives a readable code.
        assertEquals("https://example.cn/qr", decodeQr(qr));
    }

    @Test
    public void pickedPictureBecomesTheLogoNotTheBackground() throws Exception {
        View logoTab = page(1, ChooseLogoFragment.class);
        tap(logoTab.findViewById(R.id.secondButton));
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the pending pick request a file Uri of a solid blue 64-pixel PNG as its OK result.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(solidPng(Color.BLUE))));
        idle();

        // The pixel at (325,325) is expected to be blue from the logo, and the content background
        // must not become a bitmap. The first button must then remove the logo.
        assertEquals(Color.BLUE, qr().getPixel(325, 325));
        assertFalse(editor.findViewById(R.id.contentLayout).getBackground() instanceof BitmapDrawable);
        tap(logoTab.findViewById(R.id.firstButton));
        assertTrue(qr().getPixel(325, 325) != Color.BLUE);
    }

    @Test
    public void tabsSetTitleTemplateAndBackground() throws Exception {
        View textTab = page(2, TextQrFragment.class);
        tap(textTab.findViewById(R.id.ibt_submit));
        // Submitting with empty text is expected to show this toast; after text is typed, the
        // title must show it and be visible.
        assertEquals("请先输入文本内容", ShadowToast.getTextOfLatestToast());
        ((EditText) textTab.findViewById(R.id.etContent)).setText("My shop");
        tap(textTab.findViewById(R.id.ibt_submit));
        TextView title = editor.findViewById(R.id.qrcodeTitle);
        assertEquals("My shop", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        View templateTab = page(3, ChooseMubanFragment.class);
        View header = editor.findViewById(R.id.headerLayout);
        // The second template button is expected to give the header a bitmap, and the first to
        // bring back a plain colour.
        tap(templateTab.findViewById(R.id.secondButton));
        assertTrue(header.getBackground() instanceof BitmapDrawable);
        tap(templateTab.findViewById(R.id.firstButton));
        assertTrue(header.getBackground() instanceof ColorDrawable);

        View backgroundTab = page(4, ChooseBackgroundFragment.class);
        tap(backgroundTab.findViewById(R.id.thirdButton));
        assertTrue(editor.findViewById(R.id.contentLayout).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void saveWritesPngOfTheCode() throws Exception {
        tap(editor, "保存");
        // Confirming with no title is expected to toast and leave the dialog open; a title then
        // lets the save finish, and the test waits for its later success toast.
        tap(withText(latestDialog(), "确定"));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        first(latestDialog(), EditText.class).setText("mine");
        tap(withText(latestDialog(), "确定"));
        await(() -> "保存成功，可在相册中查看".equals(ShadowToast.getTextOfLatestToast()));

        File[] saved = new File(App.getInstance().getImageDirPath()).listFiles();
        // Exactly one file is expected in the image folder, and it must decode to the starting
        // URL.
        assertEquals(1, saved.length);
        assertEquals("https://example.cn/qr", decodeQr(BitmapFactory.decodeFile(saved[0].getPath())));
    }

    /**
     * Reads the bitmap currently shown in ivQrcode, assuming it is a BitmapDrawable.
     */
    private Bitmap qr() {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivQrcode)).getDrawable()).getBitmap();
    }

    private void pickColour(int button, int red, int green, int blue) {
        tap(editor.findViewById(button));
        View dialog = latestDialog();
        int[] values = {red, green, blue};
        // Each pass sets the first SeekBar left in the dialog and then removes it, so the next
        // pass finds the following bar; the three bars get red, green and blue in order.
        for (int i = 0; i < 3; i++) {
            SeekBar bar = first(dialog, SeekBar.class);
            bar.setProgress(values[i]);
            ((android.view.ViewGroup) bar.getParent()).removeView(bar);
        }
        tap(withText(dialog, "确定"));
    }

    /**
     * Selecting the page and idling lets the pager attach its fragment, whose view is then found
     * by type among the fragment manager's fragments.
     */
    private View page(int index, Class<? extends Fragment> type) {
        ((QMUIViewPager) editor.findViewById(R.id.pager)).setCurrentItem(index);
        idle();
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Writes a 64 by 64 PNG of one colour to a temporary file, to serve as a picked picture.
     */
    private static File solidPng(int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
