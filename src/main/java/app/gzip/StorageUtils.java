package app.gzip;

import java.io.File;

import com.zalvedor.base.base.BaseApplication;

/** Where the app keeps its files: its own folder on the external storage, else its internal one. */
public class StorageUtils {

    public static String getRootPath() {
        File dir = BaseApplication.getContext().getExternalFilesDir(null);
        return (dir != null ? dir : BaseApplication.getContext().getFilesDir()).getAbsolutePath();
    }
}
