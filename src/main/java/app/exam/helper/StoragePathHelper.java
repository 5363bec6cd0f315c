/*
 * Returns the app-specific external files directory path for type 1 as DCIM, for type 2 as Movies,
 * and for any other type as Downloads.
 */
package app.exam.helper;

import android.content.Context;
import android.os.Environment;

public class StoragePathHelper {
    public static String getStoragePath(Context context,int type) {
        String directory = Environment.DIRECTORY_DOWNLOADS;

        if(type == 1){
             directory = Environment.DIRECTORY_DCIM;
        }else if(type == 2){
             directory = Environment.DIRECTORY_MOVIES;
        }
        return context.getExternalFilesDir(directory).getAbsolutePath();
    }
}
