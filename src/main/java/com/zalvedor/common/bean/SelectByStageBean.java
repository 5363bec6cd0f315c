/*
 * Holds choice lists for eight dimensions: material version, test way, difficulty, stage, subject,
 * paper type, test type and year. Alongside each list sits a separate String name field. The list
 * and its name are independent, and no code here keeps the name in step with any element of the
 * list. Two nested static classes describe difficulty and stage entries. Every accessor only reads
 * or assigns a field, with no copying or checks.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class SelectByStageBean {

    /**
     * Each Name String pairs by stem with one of the lists below, for example stageName with
     * stage. Setting one never changes the other.
     */
    public String materialVersionName;
    public String productTestWayName;
    public String questionDifficultyName;
    public String stageName;
    public String subjectName;
    public String testPaperTypeName;
    public String testTypeName;
    public String yearName;
    /**
     * The lists stay null until set. Getters hand them back exactly as stored.
     */
    public List<MaterialVersion> materialVersion;
    public List<ProductTestWay> productTestWay;
    public List<QuestionDifficultyBean> questionDifficulty;
    public List<StageBean> stage;
    public List<Subject> subject;
    public List<TestPaperType> testPaperType;
    public List<TestType> testType;
    /**
     * Year choices are plain Strings, not objects with an id and status like the stage and
     * difficulty entries.
     */
    public List<String> year;

    /**
     * Returns the held list itself, so changes made through the result alter this bean.
     */
    public List<MaterialVersion> getMaterialVersion() {
        return materialVersion;
    }

    public String getMaterialVersionName() {
        return materialVersionName;
    }

    public List<ProductTestWay> getProductTestWay() {
        return productTestWay;
    }

    public String getProductTestWayName() {
        return productTestWayName;
    }

    public List<QuestionDifficultyBean> getQuestionDifficulty() {
        return questionDifficulty;
    }

    public String getQuestionDifficultyName() {
        return questionDifficultyName;
    }

    public List<StageBean> getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public List<Subject> getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<TestPaperType> getTestPaperType() {
        return testPaperType;
    }

    public String getTestPaperTypeName() {
        return testPaperTypeName;
    }

    public List<TestType> getTestType() {
        return testType;
    }

    public String getTestTypeName() {
        return testTypeName;
    }

    public List<String> getYear() {
        return year;
    }

    public String getYearName() {
        return yearName;
    }

    /**
     * Keeps the caller's list reference with no copy and no null check. This applies to each list
     * setter here.
     */
    public void setMaterialVersion(List<MaterialVersion> materialVersion) {
        this.materialVersion = materialVersion;
    }

    public void setMaterialVersionName(String materialVersionName) {
        this.materialVersionName = materialVersionName;
    }

    public void setProductTestWay(List<ProductTestWay> productTestWay) {
        this.productTestWay = productTestWay;
    }

    public void setProductTestWayName(String productTestWayName) {
        this.productTestWayName = productTestWayName;
    }

    public void setQuestionDifficulty(List<QuestionDifficultyBean> questionDifficulty) {
        this.questionDifficulty = questionDifficulty;
    }

    public void setQuestionDifficultyName(String questionDifficultyName) {
        this.questionDifficultyName = questionDifficultyName;
    }

    public void setStage(List<StageBean> stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setSubject(List<Subject> subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTestPaperType(List<TestPaperType> testPaperType) {
        this.testPaperType = testPaperType;
    }

    public void setTestPaperTypeName(String testPaperTypeName) {
        this.testPaperTypeName = testPaperTypeName;
    }

    public void setTestType(List<TestType> testType) {
        this.testType = testType;
    }

    public void setTestTypeName(String testTypeName) {
        this.testTypeName = testTypeName;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

    /**
     * Entry for one difficulty choice. Its status is a String while StageBean keeps status as an
     * int, so the two cannot be compared directly.
     */
    public static class QuestionDifficultyBean {

        /**
         * id defaults to 0 on an entry whose id was never set, so 0 cannot be told apart from a
         * missing id.
         */
        public int id;
        public String questionDifficultyName;
        public String status;

        public int getId() {
            return id;
        }

        public String getQuestionDifficultyName() {
            return questionDifficultyName;
        }

        public String getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestionDifficultyName(String questionDifficultyName) {
            this.questionDifficultyName = questionDifficultyName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Entry for one stage choice with an int id, a display name and an int status.
     */
    public static class StageBean {

        public int id;
        public String stageName;
        public int status;

        public int getId() {
            return id;
        }

        public String getStageName() {
            return stageName;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
