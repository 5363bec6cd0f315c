/*
 * A class id and class name with getters and setters. classId reads 0 and className null until
 * they are set.
 */
package com.zalvedor.common.bean;

public class ClassBean {

    private int classId;
    private String className;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
