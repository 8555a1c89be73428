package san.er.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static san.er.code.TestUtil.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import san.er.code.activty.ScanResultActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent scan() {
        tap(main, "扫一扫");
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(main).clearNextStartedActivities();
        return capture;
    }

    @Test
    public void scannedContentsOpenResultScreenThatCopiesThem() {
        for (String contents : new String[]{"https://example.cn", "WIFI:T:WPA;S:home;P:secret;;"}) {
            shadowOf(main).receiveResult(scan(), Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
            Intent result = nextStarted(main);
            assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());

            ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
            assertEquals(contents, ((TextView) screen.findViewById(R.id.tvResult)).getText().toString());
            tap(screen, "复制");
            ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(contents, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void cancelledScanSaysSoAndOpensNothing() {
        shadowOf(main).receiveResult(scan(), Activity.RESULT_CANCELED, null);
        assertEquals("取消扫描", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(main));
    }
}
