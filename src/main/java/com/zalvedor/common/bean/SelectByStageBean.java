package com.zalvedor.common.bean;

import java.util.List;

/**
 * Filter options grouped by dimension. Each dimension has a list of choices and a separate name
 * string. Nothing in this class checks that a name matches any entry in its list, and every list
 * stays null until set.
 */
public class SelectByStageBean {

    /**
     * These name strings are plain labels, stored independently of the option lists below.
     */
    public String materialVersionName;
    public String productTestWayName;
    public String questionDifficultyName;
    public String stageName;
    public String subjectName;
    public String testPaperTypeName;
    public String testTypeName;
    public String yearName;
    public List<MaterialVersionBean> materialVersion;
    public List<ProductTestWayBean> productTestWay;
    public List<QuestionDifficultyBean> questionDifficulty;
    public List<StageBean> stage;
    public List<SubjectBean> subject;
    public List<TestPaperTypeBean> testPaperType;
    public List<TestTypeBean> testType;
    /**
     * Years are plain strings, unlike the other dimensions, which carry beans with ids.
     */
    public List<String> year;

    public List<MaterialVersionBean> getMaterialVersion() {
        return materialVersion;
    }

    public String getMaterialVersionName() {
        return materialVersionName;
    }

    public List<ProductTestWayBean> getProductTestWay() {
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

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<TestPaperTypeBean> getTestPaperType() {
        return testPaperType;
    }

    public String getTestPaperTypeName() {
        return testPaperTypeName;
    }

    public List<TestTypeBean> getTestType() {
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

    public void setMaterialVersion(List<MaterialVersionBean> materialVersion) {
        this.materialVersion = materialVersion;
    }

    public void setMaterialVersionName(String materialVersionName) {
        this.materialVersionName = materialVersionName;
    }

    public void setProductTestWay(List<ProductTestWayBean> productTestWay) {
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

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTestPaperType(List<TestPaperTypeBean> testPaperType) {
        this.testPaperType = testPaperType;
    }

    public void setTestPaperTypeName(String testPaperTypeName) {
        this.testPaperTypeName = testPaperTypeName;
    }

    public void setTestType(List<TestTypeBean> testType) {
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
     * The nested types are static, so they can be created without an outer SelectByStageBean
     * instance.
     */
    public static class MaterialVersionBean {
        public int id;
        public String materialVersionName;
        /**
         * Status is an int here, while QuestionDifficultyBean and SubjectBean keep it as a String.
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

    /**
     * This option type has only an id and a name, with no status field.
     */
    public static class ProductTestWayBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class QuestionDifficultyBean {

        public int id;
        public String questionDifficultyName;
        /**
         * Status is a String here, unlike the int status of stage, material version, paper type
         * and test type.
         */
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

    public static class StageBean {

        /**
         * The id is an int, so an option whose id was never set reads as 0.
         */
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

    public static class SubjectBean {

        public int id;
        /**
         * Another String status, matching QuestionDifficultyBean rather than StageBean.
         */
        public String status;
        public String subjectName;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }

    /**
     * Has the same three fields as TestTypeBean, but the two remain distinct types. One cannot be
     * passed where the other is expected.
     */
    public static class TestPaperTypeBean {

        public int id;
        public String name;
        public int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Has the same shape as TestPaperTypeBean, with an int id, a name and an int status.
     */
    public static class TestTypeBean {

        public int id;
        public String name;
        public int status;
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
