/*
 * Stand-in for XBanner's banner entity (XBanner is not served by any registry): a banner item
 * gives its image URL and its title.
 */
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
