/*
 * A subject's id, status and name, as public fields with getters and setters; status is an int
 * whose values this class leaves unnamed, 0 until set.
 */
package com.zalvedor.common.bean;

public class Subject {

    public int id;
    public int status;
    public String subjectName;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
