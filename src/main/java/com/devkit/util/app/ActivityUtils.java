package com.devkit.util.app;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity helpers the screens call, over the utility library's activity stack.
 */
public final class ActivityUtils {

    public static Activity getCurrentActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    public static void openActivity(Intent intent) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }
}
