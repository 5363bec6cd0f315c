/*
 * A single knowledge name with a getter and a setter; Serializable, so a Serializable parent
 * object can hold it.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;

public class QuestionKnowledgeRelListBean implements Serializable {

    private String knowledgeName;

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }
}
