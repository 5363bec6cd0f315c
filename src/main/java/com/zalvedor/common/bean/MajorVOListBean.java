/*
 * One major: its code and name plus two booleans, checked and select, each with a getter and a
 * setter. The flags are separate fields, so setting one leaves the other as it was.
 */
package com.zalvedor.common.bean;

public class MajorVOListBean {

    public String majorCode;
    public String majorName;
    /**
     * Defaults to false until setChecked is called.
     */
    public boolean checked;
    /**
     * False until setSelect is called, whatever checked holds.
     */
    public boolean select;

    public String getMajorCode() {
        return majorCode;
    }

    public String getMajorName() {
        return majorName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
