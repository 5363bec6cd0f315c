/*
 * A subject category with its majors: a code and a name, the MajorVOListBean list, and two
 * selection fields, select and selectNumber. Fields are public and also have getters and setters,
 * so code can use either.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class MajorSelectGetAllMajorBean {

    public String subjectCategoryCode;
    public String subjectCategoryName;
    /**
     * May be null for a category; an empty list and an unset one are different states.
     */
    public List<MajorVOListBean> majorVOList;
    /**
     * A category-level flag, independent of each major's own select and checked.
     */
    public boolean select;
    /**
     * An int kept apart from majorVOList; with three majors whose select is true, it still reads 0
     * unless setSelectNumber is called.
     */
    public int selectNumber;

    public List<MajorVOListBean> getMajorVOList() {
        return majorVOList;
    }

    public String getSubjectCategoryCode() {
        return subjectCategoryCode;
    }

    public String getSubjectCategoryName() {
        return subjectCategoryName;
    }

    public void setMajorVOList(List<MajorVOListBean> majorVOList) {
        this.majorVOList = majorVOList;
    }

    public void setSubjectCategoryCode(String subjectCategoryCode) {
        this.subjectCategoryCode = subjectCategoryCode;
    }

    public void setSubjectCategoryName(String subjectCategoryName) {
        this.subjectCategoryName = subjectCategoryName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }
}
