/*
 * Launches the PictureSelector library for four image-picking setups and returns results through
 * the activity's result callback under the given requestCode. Every setup saves compressed output
 * under StoragePaths.imagesDir, so StoragePaths.createDirs must run first. The shared instance is
 * created lazily by getInstance.
 */
package app.gzip;

import android.app.Activity;

import app.modules.common.StyleIds;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureChooser {
    public static PictureChooser instance;

    public static PictureChooser getInstance() {
        if (instance == null) {
            synchronized (PictureChooser.class) {
                if (instance == null) {
                    instance = new PictureChooser();
                }
            }
        }
        return instance;
    }

    /**
     * Camera capture with cropping off; the photo is saved as .png in imagesDir, list is passed as
     * the current selection, and crop compress quality is 80.
     */
    public void openCamera2(Activity activity, List<LocalMedia> list, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).previewImage(true).previewVideo(false).enablePreviewAudio(false).isCamera(false).isZoomAnim(true).imageFormat(".png").setOutputCameraPath(StoragePaths.imagesDir).enableCrop(false).compress(true).synOrAsy(true).compressSavePath(StoragePaths.imagesDir).hideBottomControls(false).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(false).showCropGrid(false).openClickSound(false).selectionMedia(list).cropCompressQuality(80).minimumCompressSize(100).forResult(requestCode);
    }

    /**
     * Same camera capture but with a square 1:1 crop shown with frame and grid, bottom controls
     * hidden and a 160 by 160 glide override size.
     */
    public void openCameraWithCrop(Activity activity, List<LocalMedia> list, int requestCode) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).previewImage(true).previewVideo(false).enablePreviewAudio(false).isCamera(false).isZoomAnim(true).imageFormat(".png").setOutputCameraPath(StoragePaths.imagesDir).enableCrop(true).compress(true).synOrAsy(true).compressSavePath(StoragePaths.imagesDir).glideOverride(160, 160).withAspectRatio(1, 1).hideBottomControls(true).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(true).showCropGrid(true).openClickSound(false).selectionMedia(list).minimumCompressSize(100).forResult(requestCode);
    }

    /**
     * Gallery pick of images with the default style theme, three columns, selection mode 1 and at
     * most 9 images, each cropped to 1:1 like openCameraWithCrop.
     */
    public void openGallery2(Activity activity, List<LocalMedia> list, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).theme(StyleIds.picture_default_style).maxSelectNum(9).minSelectNum(1).imageSpanCount(3).selectionMode(1).previewImage(true).previewVideo(false).enablePreviewAudio(false).isCamera(false).isZoomAnim(true).imageFormat(".png").enableCrop(true).compress(true).synOrAsy(true).compressSavePath(StoragePaths.imagesDir).glideOverride(160, 160).withAspectRatio(1, 1).hideBottomControls(true).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(true).showCropGrid(true).openClickSound(false).selectionMedia(list).minimumCompressSize(100).forResult(requestCode);
    }

    /**
     * Gallery pick with a caller-chosen maxSelectNum, selection mode 2 and no cropping; unlike the
     * others it passes no prior selection.
     */
    public void openMultiGallery(Activity activity, List<LocalMedia> list, int requestCode, int maxSelectNum) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).theme(StyleIds.picture_default_style).maxSelectNum(maxSelectNum).minSelectNum(1).imageSpanCount(3).selectionMode(2).previewImage(true).previewVideo(false).enablePreviewAudio(false).isCamera(false).isZoomAnim(true).imageFormat(".png").enableCrop(false).compress(true).synOrAsy(true).compressSavePath(StoragePaths.imagesDir).hideBottomControls(false).isGif(false).freeStyleCropEnabled(false).circleDimmedLayer(false).showCropFrame(false).showCropGrid(false).openClickSound(false).cropCompressQuality(80).minimumCompressSize(100).forResult(requestCode);
    }
}
