package com.zalvedor.common.bean;

import java.io.Serializable;

/**
 * A tab of a paged screen: its position and its title.
 */
public final class CommonTabBean implements Serializable {
    public int index;
    public String title;

    public CommonTabBean(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
