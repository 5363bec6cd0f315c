package app.gzip;

import android.os.Environment;

/**
 * Where the app keeps its folders: the root of the shared storage.
 */
public final class StorageUtils {
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
