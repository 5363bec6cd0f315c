package com.zalvedor.common.bean;

import java.io.Serializable;

public class JudgeBean implements Serializable {

    public String key;
    public int status;
    public String val;
    public boolean isSelected;

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The parameter selected writes isSelected. With the getter isSelected(), bean tools see the
     * property as selected, not isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
