/*
 * A subject with an id, a name and a selected flag; id has a getter but no setter, so within this
 * class it keeps its default of 0 unless its field is filled directly.
 */
package com.zalvedor.common.bean;

public class SubjectVOSBean {

    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
