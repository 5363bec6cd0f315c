// Stand-in for PictureSelector 2.x (its served build drags in CameraX alphas and newer AndroidX): the
// members the app calls.
// Picking hands over to the device's own gallery or camera (ACTION_GET_CONTENT / IMAGE_CAPTURE) for
// a result; obtainMultipleResult turns the picture it returns into a LocalMedia, copied to a file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    public final Activity activity;

    PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        Uri uri = data.getData();
        if (uri == null) return result;
        if ("file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath(), uri.getPath()));
            return result;
        }
        try {
            File copy = File.createTempFile("picked", ".jpg");
            try (InputStream in = com.blankj.utilcode.util.Utils.getApp().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            result.add(new LocalMedia(uri.toString(), copy.getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
