package com.zalvedor.common.bean;

import java.util.List;

/**
 * Two-level list: each MajorSelectGetAllMajorBean groups majors under one subject category. count
 * is stored separately and is never checked against list.size().
 */
public class ExamAllMajorByUserBean {

    public int count;
    /**
     * Null until set, so null-check it before iterating.
     */
    public List<MajorSelectGetAllMajorBean> list;

    public int getCount() {
        return count;
    }

    public List<MajorSelectGetAllMajorBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<MajorSelectGetAllMajorBean> list) {
        this.list = list;
    }
}
