package com.zalvedor.common.event;

/**
 * Asks the reports tab to show its page at index.
 */
public final class ChangeReportTab {
    public int index;

    public ChangeReportTab(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
