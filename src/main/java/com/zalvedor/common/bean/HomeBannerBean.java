/*
 * One banner entry: an id, an int type, an image path and a url, each with a getter and a setter.
 * Fields that are never set stay 0 or null.
 */
package com.zalvedor.common.bean;

public class HomeBannerBean {

    private int rotationChartId;
    /**
     * A bare int whose values this class does not name; nothing here links it to url or imagePath.
     */
    private int type;
    private String imagePath;
    private String url;

    public int getRotationChartId() {
        return rotationChartId;
    }

    public void setRotationChartId(int rotationChartId) {
        this.rotationChartId = rotationChartId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
