/*
 * Holds an app version code, a url and an int isupdate with plain getters and setters. Nothing
 * here checks or compares the values.
 */
package com.zalvedor.common.bean;

public class AppVersion {

    private int appVersionCode;
    private String url;
    private int isupdate;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }
}
