/*
 * Holds one key/value option with a selection flag.
 */
package com.zalvedor.common.bean;

public class ExamIQItemBean {

    public String key;
    public String val;
    public boolean isSelect;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    /**
     * JavaBeans naming gives isSelect() and setSelect a property named select, while the public
     * field is named isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
