package san.er.code.util.ocr;

import android.util.Base64;

public final class OcrEncoder {
    /**
     * The picture's bytes as Base64, the form the OCR request carries.
     */
    public static String encode(byte[] bytes) {
        // NO_WRAP leaves out line breaks, so the value travels as one unbroken form field.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private OcrEncoder() {
    }
}
