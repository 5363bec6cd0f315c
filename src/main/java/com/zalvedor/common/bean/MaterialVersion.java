package com.zalvedor.common.bean;

public class MaterialVersion {
    public int id;
    public String materialVersionName;
    /**
     * Status is an int here, while QuestionDifficultyBean keeps it as a String.
     * Code that reads status has to follow the type of each bean.
     */
    public int status;

    public int getId() {
        return id;
    }

    public String getMaterialVersionName() {
        return materialVersionName;
    }

    public int getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterialVersionName(String materialVersionName) {
        this.materialVersionName = materialVersionName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
