// Stand-in for PictureSelector 2.x (its served build drags in CameraX alphas and newer AndroidX): the
// members the app calls.
// The picking options are kept as the builder's settings; forResult starts the picker for a result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionModel {
    public final Activity activity;
    public final Intent intent;

    PictureSelectionModel(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Starts whatever intent PictureSelector built, the system gallery or camera, unlike the
     * library, which opens its own picker screen.
     */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Only whether more than one may be picked is kept; the library enforces n as the maximum
     * count.
     */
    public PictureSelectionModel maxSelectNum(int n) {
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, n > 1);
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return set("compressSavePath", path);
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return set("outputCameraPath", path);
    }

    public PictureSelectionModel imageFormat(String format) {
        return set("imageFormat", format);
    }

    /**
     * The list is ignored here, whereas the library shows those items as already selected.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        return this;
    }

    /**
     * Ignored here; the library uses these sizes for its thumbnails.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    /**
     * Ignored here, while the library applies this crop aspect ratio.
     */
    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    PictureSelectionModel set(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public PictureSelectionModel theme(int value) {
        intent.putExtra("theme", value);
        return this;
    }

    public PictureSelectionModel minSelectNum(int value) {
        intent.putExtra("minSelectNum", value);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int value) {
        intent.putExtra("imageSpanCount", value);
        return this;
    }

    public PictureSelectionModel selectionMode(int value) {
        intent.putExtra("selectionMode", value);
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int value) {
        intent.putExtra("cropCompressQuality", value);
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int value) {
        intent.putExtra("minimumCompressSize", value);
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        intent.putExtra("previewImage", value);
        return this;
    }

    public PictureSelectionModel previewVideo(boolean value) {
        intent.putExtra("previewVideo", value);
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean value) {
        intent.putExtra("enablePreviewAudio", value);
        return this;
    }

    public PictureSelectionModel isCamera(boolean value) {
        intent.putExtra("isCamera", value);
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        intent.putExtra("isZoomAnim", value);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean value) {
        intent.putExtra("enableCrop", value);
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        intent.putExtra("compress", value);
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        intent.putExtra("synOrAsy", value);
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean value) {
        intent.putExtra("hideBottomControls", value);
        return this;
    }

    public PictureSelectionModel isGif(boolean value) {
        intent.putExtra("isGif", value);
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        intent.putExtra("freeStyleCropEnabled", value);
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        intent.putExtra("circleDimmedLayer", value);
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean value) {
        intent.putExtra("showCropFrame", value);
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean value) {
        intent.putExtra("showCropGrid", value);
        return this;
    }

    public PictureSelectionModel openClickSound(boolean value) {
        intent.putExtra("openClickSound", value);
        return this;
    }
}
