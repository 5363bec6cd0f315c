/*
 * Stand-in for RxPermissions (not served by any registry): asks whether each permission is
 * granted to the app, as the library does on a device where the user already answered.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final Context context;

    public RxPermissions(Fragment fragment) {
        context = fragment.requireContext();
    }

    public RxPermissions(FragmentActivity activity) {
        context = activity;
    }

    /** Emits true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
