/*
 * An image id paired with its path, as a plain bean; being Serializable, it can be put whole into
 * a Bundle or Intent extra.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;

public class UploadAnswerImgBean implements Serializable {

    private int imageId;
    private String imagePath;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
