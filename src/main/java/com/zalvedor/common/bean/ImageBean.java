/*
 * An image's id and path with getters and setters; Serializable, so instances can be written
 * through Java serialization.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private int id;
    private String imagePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
