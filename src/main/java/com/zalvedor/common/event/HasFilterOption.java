package com.zalvedor.common.event;

/** Tells the library tab whether the filter drawer holds a chosen option. */
public final class HasFilterOption {

    public boolean selected;

    public HasFilterOption(boolean selected) {
        this.selected = selected;
    }

    public final boolean getSelected() {
        return selected;
    }
}
