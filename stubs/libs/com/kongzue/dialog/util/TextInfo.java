/*
 * Stand-in for Kongzue DialogV3's com.kongzue.dialog.util.TextInfo (the library is not served):
 * the look of a dialog's text; the members the app calls only.
 */
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor = -1;

    public int getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
