package com.zalvedor.common.widgets.flow;

import android.content.Context;
import android.util.AttributeSet;

import com.zalvedor.common.widgets.QMUIFloatLayout;

/**
 * The flow layout under the tag layout: children left to right, wrapping when a row is full.
 */
public class TaoFlowLayout extends QMUIFloatLayout {

    public TaoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
