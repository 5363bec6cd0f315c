package com.zalvedor.common.bean;

/**
 * Has the same shape as TestPaperType, with an int id, a name and an int status.
 */
public class TestType {

    public int id;
    public String name;
    public int status;
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
