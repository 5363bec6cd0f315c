/*
 * A test way with an id, a name and an int status, as public fields with getters and setters;
 * status values are not named here and are 0 until set.
 */
package com.zalvedor.common.bean;

public class ProductTestWay {

    public int id;
    public String name;
    public int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
