/*
 * Holds a key/value entry with a selection flag.
 */
package com.zalvedor.common.bean;

public class ExamCITItemBean {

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
     * JavaBeans naming maps isSelect() and setSelect to a property called select, while the public
     * field keeps the name isSelect.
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
