/*
 * Holds one answer entry: an integer key, an integer status and a text value, each reachable as a
 * public field or through its matching getter and setter.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;

public class AnswerBean implements Serializable{

    /**
     * key : 0
     * status : 0
     * val : string
     */

    public int key;
    public int status;
    public String val;


    public int getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public String getVal() {
        return val;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
