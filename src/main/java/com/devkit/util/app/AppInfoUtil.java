package com.devkit.util.app;

import com.blankj.utilcode.util.AppUtils;

/**
 * Facts about this app's release build.
 */
public final class AppInfoUtil {

    /**
     * The SHA-1 of the certificate that signs the released app, which the splash screen compares
     * with the installed app's. This tree holds no such value, so there is none to give.
     */
    public static String getSignature() {
        return null;
    }

    /** The installed app's version name. */
    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    /** The installed app's version code. */
    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
