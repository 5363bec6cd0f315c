package com.zalvedor.common.bean;

/**
 * Has the same three fields as TestType, but the two remain distinct types. One cannot be
 * passed where the other is expected.
 */
public class TestPaperType {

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
