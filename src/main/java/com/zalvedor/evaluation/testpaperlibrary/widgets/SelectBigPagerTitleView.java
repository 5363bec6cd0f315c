/*
 * Pager title for a MagicIndicator navigator that enlarges the selected title to 16 and shrinks
 * deselected ones to 14, in TextView's default sp unit.
 */
package com.zalvedor.evaluation.testpaperlibrary.widgets;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SelectBigPagerTitleView extends ColorTransitionPagerTitleView {

    public SelectBigPagerTitleView(Context context){
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(16f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(14f);
    }
}
