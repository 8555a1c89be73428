package san.er.code.i.m;

public interface OcrCallback {
    void onSuccess(String result);

    void onError(String message);
}
