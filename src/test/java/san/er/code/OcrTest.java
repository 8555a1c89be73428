package san.er.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static san.er.code.TestUtil.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import san.er.code.activty.DistinguishActivity;

@RunWith(RobolectricTestRunner.class)
public class OcrTest {
    private final BackendServer server = startBackend();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pickedPictureTextIsExtractedAndCopied() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "图片转文字");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureOf("HELLO WORLD"))));
        Intent next = nextStarted(main);
        assertEquals(DistinguishActivity.class.getName(), next.getComponent().getClassName());

        DistinguishActivity screen = Robolectric.buildActivity(DistinguishActivity.class, next).setup().get();
        EditText text = screen.findViewById(R.id.et_distinguish);
        await(() -> text.length() > 0);
        assertEquals("HELLO WORLD", text.getText().toString());
        assertNull(dialogWith("正在提取..."));

        tap(screen.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO WORLD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unreadablePictureShowsErrorAndNoLoading() throws Exception {
        DistinguishActivity screen = Robolectric.buildActivity(DistinguishActivity.class,
                new Intent().putExtra("PicturePath", "/no/such/picture.png")).setup().get();
        await(() -> dialogWith("文件错误") != null);
        assertNull(dialogWith("正在提取..."));
        assertEquals(0, ((EditText) screen.findViewById(R.id.et_distinguish)).length());
    }

    private static File pictureOf(String words) throws Exception {
        BufferedImage image = new BufferedImage(700, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.fillRect(0, 0, 700, 160);
        graphics.setColor(java.awt.Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 64));
        graphics.drawString(words, 30, 105);
        File file = File.createTempFile("words", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
