/*
 * An id and name pair. id has only a getter, so nothing here assigns it, and it reads 0 unless
 * filled from outside.
 */
package com.zalvedor.common.bean;

public class CityBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
