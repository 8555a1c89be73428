package san.er.code.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import san.er.code.App;

public final class FileUtils {
    /**
     * The file's bytes, or null when it can't be read.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // Sized from file.length(). If the file shrinks while being read, readFully throws
            // EOFException, and a missing file throws too. Both give null.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * The view drawn into a bitmap of its size, or null while it has no size.
     */
    public static Bitmap getViewBitmap(View view) {
        // A view not yet laid out has zero size, and createBitmap would throw. Callers must handle
        // null.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view as it is, background included, at its current pixel size.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into the app's image folder and adds it to the gallery.
     */
    public static void saveBitmap(Bitmap bitmap) {
        App app = App.getInstance();
        // Named by the current time in milliseconds.
        File file = new File(app.getImageDirPath(), System.currentTimeMillis() + ".png");
        // A failure here shows up as the IOException from the stream below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write skips the gallery insert and is not reported to the caller.
            return;
        }
        // insertImage stores its own copy made from the bitmap, separate from the PNG file.
        MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap, file.getName(), null);
    }

    private FileUtils() {
    }
}
