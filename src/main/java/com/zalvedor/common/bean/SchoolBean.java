/*
 * A school's id and name with getters and setters; 0 and null until set.
 */
package com.zalvedor.common.bean;

public class SchoolBean {

    private int schoolId;
    private String schoolName;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
