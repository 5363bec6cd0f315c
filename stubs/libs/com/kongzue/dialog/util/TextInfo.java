/*
 * Stand-in for Kongzue DialogV3's com.kongzue.dialog.util.TextInfo (not served): how a dialog
 * shows one of its texts; the members the app calls only.
 */
package com.kongzue.dialog.util;

public class TextInfo {

    private int fontColor = 1;   // 1: the dialog's own colour

    public int getFontColor() {
        return fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    private int fontSize = -1;   // sp; -1: the dialog's own size

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
