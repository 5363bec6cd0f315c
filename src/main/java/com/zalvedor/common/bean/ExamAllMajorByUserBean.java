package com.zalvedor.common.bean;

import java.util.List;

/**
 * Two-level list: each ListBean groups majors under one subject category. count is stored
 * separately and is never checked against list.size().
 */
public class ExamAllMajorByUserBean {

    public int count;
    /**
     * Null until set, so null-check it before iterating.
     */
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        public String subjectCategoryCode;
        public String subjectCategoryName;
        /**
         * May be null for a category; an empty list and an unset one are different states.
         */
        public List<MajorVOListBean> majorVOList;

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

        public static class MajorVOListBean {

            public String majorCode;
            public String majorName;
            /**
             * Defaults to false until setChecked is called.
             */
            public boolean checked;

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
        }
    }
}
