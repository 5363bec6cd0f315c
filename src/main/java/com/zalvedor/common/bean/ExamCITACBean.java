/*
 * Holds a single int recordId, which stays 0 until it is set.
 */
package com.zalvedor.common.bean;

public class ExamCITACBean {
    public int recordId;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }
}
