package app.exam.helper;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs for the app's own files, shared with the camera.
 */
public final class FileProviderUtil {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.zalvedor.evaluation.fileprovider", file);
    }
}
