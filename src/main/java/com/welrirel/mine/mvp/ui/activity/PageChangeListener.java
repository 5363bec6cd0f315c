/*
 * Page-change listener for the order pager; selecting a page only runs the default handling.
 */
package com.welrirel.mine.mvp.ui.activity;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public PageChangeListener() {
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
    }
}
