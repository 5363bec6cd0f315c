/*
 * Builds the app's folder layout under StorageUtils.getRootPath() plus '/Evaluation' and publishes
 * each folder as a static path for other classes such as the downloader and the picture chooser.
 */
package app.gzip;

import java.io.File;

public class StoragePaths {
    /**
     * All path fields stay null until createDirs runs.
     */
    public static String apkDir = null;
    public static String cacheDir = null;
    public static String crashDir = null;
    public static volatile StoragePaths instance = null;
    public static String imagesDir = null;

    public static String serialDataDir = null;

    public static StoragePaths getInstance() {
        if (instance == null) {
            synchronized (StoragePaths.class) {
                if (instance == null) {
                    instance = new StoragePaths();
                }
            }
        }
        return instance;
    }

    public final String getBaseDir() {
        return StorageUtils.getRootPath() + "/Evaluation";
    }

    /**
     * Sets every static path and creates each missing folder with mkdirs; crash and crashDir hold
     * the same path, so it is checked twice.
     */
    public void createDirs() {
        String baseDir = getBaseDir();
        String images = baseDir + "/images";
        imagesDir = images;
        serialDataDir = baseDir + "/serialdata";
        apkDir = baseDir + "/downloadapk";
        cacheDir = baseDir + "/cache";
        String crash = baseDir + "/crash";
        crashDir = crash;
        for (String path : new String[]{images, serialDataDir, apkDir, cacheDir, crash, crashDir}) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }
}
