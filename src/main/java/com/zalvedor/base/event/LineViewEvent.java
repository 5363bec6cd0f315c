/*
 * Event object that carries an ability type string and a show flag. Both fields are public and
 * mutable, and are also reachable through the getters and setters.
 */
package com.zalvedor.base.event;

public class LineViewEvent {

    public String abilityType;

    public boolean isShow;

    public LineViewEvent(String abilityType, boolean isShow) {
        this.abilityType = abilityType;
        this.isShow = isShow;
    }

    public String getAbilityType() {
        return abilityType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAbilityType(String abilityType) {
        this.abilityType = abilityType;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
