/*
 * Wraps a single practiceId string with a getter and setter and nothing else.
 */
package com.zalvedor.common.bean;

public class CreateErrorPracticeBean {
    /**
     * practiceId : string
     */

    public String practiceId;

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }
}
