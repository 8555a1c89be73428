/*
 * createIntent records the application context and opens a GET_CONTENT picker for the requested
 * MIME type. parseResult then copies the single returned Uri into a new cache file and wraps that
 * file's path. createIntent must run first, because parseResult reads the context it stored.
 */
package san.er.code.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import san.er.code.entity.MediaModel;
import san.er.code.entity.PickerMediaParameter;
import san.er.code.entity.PickerMediaResutl;

/**
 * Picks media with the system picker and copies the pick into a file of the app; a cancelled or
 * unreadable pick gives a result whose isPicker is false, never null.
 */
public class MediaPickContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    private Context context;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        // The application context is kept, so no Activity is held while the picker is open.
        this.context = context.getApplicationContext();
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        List<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            // The timestamp in the name gives each pick its own file in the cache directory.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(intent.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                picked.add(new MediaModel(file.getPath()));
            } catch (IOException | RuntimeException e) {
                // an unreadable pick counts as no pick
            }
        }
        return new PickerMediaResutl(!picked.isEmpty(), picked);
    }
}
