package com.zalvedor.common.bean;

import java.io.Serializable;

/** One tab of a pager: its index and its title; handed to the tab's fragment as an argument. */
public class CommonTabBean implements Serializable {

    public final int index;
    public final String title;

    public CommonTabBean(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
