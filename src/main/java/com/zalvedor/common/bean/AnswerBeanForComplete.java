/*
 * Holds one answer entry like AnswerBean, but with a text key and an added question type id; the
 * fields are public, so the setters are not the only way to change them.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;

/**
 * Every field is an int or a String, so an instance can be written through Java object
 * serialization as a whole.
 */
public class AnswerBeanForComplete implements Serializable {

    /**
     * key : string
     * questionTypeId : 0
     * status : 0
     * val : string
     */

    public String key;
    public int questionTypeId;
    public int status;
    public String val;

    public String getKey() {
        return key;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public int getStatus() {
        return status;
    }

    public String getVal() {
        return val;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
