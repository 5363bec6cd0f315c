/*
 * Banner item holding one image URL, which getXBannerUrl returns so the banner loads that field.
 */
package com.zalvedor.evaluation.exam.mvp.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class ImageWatchBean extends SimpleBannerInfo {
    public String imageUrl;

    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
