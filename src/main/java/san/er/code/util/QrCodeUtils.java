package san.er.code.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public final class QrCodeUtils {
    /**
     * A QR code of the content at the given size, character set, error correction level ("L",
     * "M", "Q", "H") and margin in modules, drawn in colorBlack on colorWhite, or with the pixels
     * of blackBitmap where it is given; the logo is drawn centred at logoPercent of the width.
     * Empty content gives null.
     */
    public static Bitmap createQrCodeBitmap(String content, int width, int height, String characterSet, String errorCorrection,
                                            String margin, int colorBlack, int colorWhite, Bitmap logoBitmap, float logoPercent,
                                            Bitmap blackBitmap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // margin goes in as a string and zxing parses it to a number of modules. The level string
        // must be one of L, M, Q, H.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // The matrix has exactly width by height cells, and the modules are scaled into them.
            // Content too long for the level throws, which gives null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        if (blackBitmap != null) {
            // Scaled to the code's size so getPixel(x, y) stays in range. No filtering keeps the
            // edges sharp.
            blackBitmap = Bitmap.createScaledBitmap(blackBitmap, width, height, false);
        }
        // Row-major layout: pixel (x, y) sits at y * width + x. For example, (3, 2) at width 400
        // is index 803.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!matrix.get(x, y)) {
                    pixels[y * width + x] = colorWhite;
                } else {
                    // Dark modules take the pattern's pixel at the same spot, and light ones take
                    // colorWhite.
                    pixels[y * width + x] = blackBitmap != null ? blackBitmap.getPixel(x, y) : colorBlack;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logoBitmap != null) {
            // A bitmap made from pixels is immutable, so it is copied as mutable before the logo
            // is drawn on it.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Width 400, logoPercent 0.2 and a 100 px logo give scale 0.8, so the logo spans 80
            // px. Scaling about the centre keeps the centred logo centred.
            float scale = width * logoPercent / logoBitmap.getWidth();
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale, width / 2f, height / 2f);
            canvas.drawBitmap(logoBitmap, (width - logoBitmap.getWidth()) / 2f, (height - logoBitmap.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    private QrCodeUtils() {
    }
}
