/*
 * Builds a File for a subdirectory of the app cache. It prefers the first external cache directory
 * when external storage is mounted, and falls back to the internal cache directory otherwise or
 * when that entry is null.
 */
package app.exam.helper;

import android.content.Context;
import android.os.Environment;

import app.net.log.Logger;

import java.io.File;

public class FileUtils {

       public static boolean isExternalStorageMounted() {
           return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ;
       }

       /**
        * Only builds the File object and never creates the directory; for example, subDir "img"
        * gives "<cache dir>/img". The path is logged before it is returned.
        */
       public static File getStorageFile(Context context, String subDir) {
           File externalDir;
           if (isExternalStorageMounted()) {
               externalDir = androidx.core.content.ContextCompat.getExternalCacheDirs(context)[0];
           } else {
               externalDir = null;
           }

           File baseDir = externalDir;
           if (externalDir == null) {
               baseDir = context.getCacheDir();
           }

           StringBuilder pathBuilder = new StringBuilder();
           pathBuilder.append(baseDir.getAbsolutePath());
           String separator = File.separator;
           pathBuilder.append(separator);
           pathBuilder.append(subDir);
           File file = new File(pathBuilder.toString());
           StringBuilder logBuilder = new StringBuilder();
           logBuilder.append(file.getAbsolutePath());
           logBuilder.append(separator);
           logBuilder.append(subDir);
           Logger.logWithTag("pathName", logBuilder.toString());
           return file;
       }
   }
