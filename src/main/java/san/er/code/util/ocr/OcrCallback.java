/*
 * Receives the outcome of one OCR request: the recognized text or an error message.
 */
package san.er.code.util.ocr;

public interface OcrCallback {
    void onSuccess(String result);

    void onError(String message);
}
