package app.gzip;

import android.os.Process;

/**
 * Ends the app once a crash has been handled.
 */
public final class GzipHolder {

    public static void release() {
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
