// Stand-in for PictureSelector 2.x (its served build drags in CameraX alphas and newer AndroidX): the
// members the app calls.
// A picked or taken picture: where it is, and where its compressed copy is.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    public String path;
    public String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
