package com.zalvedor.common.event;

/**
 * Asks the main screen to show the bottom tab at index (0 home, 1 test-paper library, 2 exam
 * centre, 3 reports, 4 mine); tablePosition names a page inside that tab.
 */
public final class ChangeHomeTab {

    public int index;

    public int tablePosition;

    public ChangeHomeTab(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public final void setTablePosition(int tablePosition) {
        this.tablePosition = tablePosition;
    }
}
