package com.zalvedor.common.event;

import java.io.File;

/** A downloaded app package to install. */
public final class InstallApk {

    public final File apkFile;

    public InstallApk(File apkFile) {
        this.apkFile = apkFile;
    }

    public final File getApkFile() {
        return apkFile;
    }
}
