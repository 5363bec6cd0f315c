package com.zalvedor.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** A check box whose box sits centred in its bounds. */
public class CenterCheckBox extends CheckBox {

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
