package com.zalvedor.common.widgets;

import android.view.View;
import android.widget.PopupWindow;

/** The filter popups' base: a focusable popup window of the given size around its content. */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
    }
}
