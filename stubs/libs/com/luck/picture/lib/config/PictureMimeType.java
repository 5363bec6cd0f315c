// Stand-in for PictureSelector 2.x (its served build drags in CameraX alphas and newer AndroidX): the
// members the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
