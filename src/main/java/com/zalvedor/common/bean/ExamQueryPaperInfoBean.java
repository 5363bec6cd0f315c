/*
 * Holds one test paper's descriptive data, its timing values and its sections. Each section is a
 * NodeListBean with its own score and a list of QuestionListBean entries. Code that fills the bean
 * sets the fields, and readers walk nodeList and then each node's questionList. Both classes are
 * Serializable, and every accessor only reads or writes a public field, with no parsing, checks or
 * derived values.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class members, and adding,
 * removing or retyping a field makes earlier serialized forms unreadable. For a filled instance to
 * serialize, the nested NodeListBean and any QuestionListBean elements must be serializable as
 * well.
 */
public class ExamQueryPaperInfoBean implements Serializable {

    /**
     * now, testStartTime and testEndTime are kept as raw strings. Nothing here parses or compares
     * them, so their format is whatever the source supplied.
     */
    public String now;
    public String testPaperName;
    public int testPaperId;
    public String testTypeName;
    public String testStartTime;
    public String testEndTime;
    public String stageName;
    /**
     * subjectId is a String here, while ExamListPostBean holds subjectId as an int, so moving a
     * value between them needs a conversion.
     */
    public String subjectId;
    public String subjectName;
    public String testPaperNo;
    public String testPaperTypeName;
    public String difficultyName;
    public String versionName;
    public String periodName;
    /**
     * paperReportIds is one String, and this class does not split it into separate ids.
     */
    public String paperReportIds;
    public String year;

    /**
     * testDuration, usedTime, testWay and times are ints that start at 0. No code here relates
     * usedTime to testDuration or checks either against the start and end times.
     */
    public int testDuration;
    public int usedTime;
    public int testWay;
    public int times;
    public List<NodeListBean> nodeList;

    public String getDifficultyName() {
        return difficultyName;
    }

    public List<NodeListBean> getNodeList() {
        return nodeList;
    }

    public String getNow() {
        return now;
    }

    public String getPaperReportIds() {
        return paperReportIds;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getStageName() {
        return stageName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTestDuration() {
        return testDuration;
    }

    public String getTestEndTime() {
        return testEndTime;
    }

    public int getTestPaperId() {
        return testPaperId;
    }

    public String getTestPaperName() {
        return testPaperName;
    }

    public String getTestPaperNo() {
        return testPaperNo;
    }

    public String getTestPaperTypeName() {
        return testPaperTypeName;
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public String getTestTypeName() {
        return testTypeName;
    }

    public int getTestWay() {
        return testWay;
    }

    public int getTimes() {
        return times;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getYear() {
        return year;
    }

    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }

    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setPaperReportIds(String paperReportIds) {
        this.paperReportIds = paperReportIds;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTestDuration(int testDuration) {
        this.testDuration = testDuration;
    }

    public void setTestEndTime(String testEndTime) {
        this.testEndTime = testEndTime;
    }

    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }

    public void setTestPaperName(String testPaperName) {
        this.testPaperName = testPaperName;
    }

    public void setTestPaperNo(String testPaperNo) {
        this.testPaperNo = testPaperNo;
    }

    public void setTestPaperTypeName(String testPaperTypeName) {
        this.testPaperTypeName = testPaperTypeName;
    }

    public void setTestStartTime(String testStartTime) {
        this.testStartTime = testStartTime;
    }

    public void setTestTypeName(String testTypeName) {
        this.testTypeName = testTypeName;
    }

    public void setTestWay(int testWay) {
        this.testWay = testWay;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setYear(String year) {
        this.year = year;
    }


    /**
     * It is static and Serializable, so a node can be created and serialized without its enclosing
     * paper bean.
     */
    public static class NodeListBean implements Serializable {

        public int nodeSort;
        public int nodeId;
        public String nodeTitle;
        /**
         * nodeScore is stored as given, and nothing here sums it from the node's questions.
         */
        public double nodeScore;
        /**
         * This stays null until setQuestionList is called, and the setter keeps the caller's list,
         * not a copy.
         */
        public List<QuestionListBean> questionList;

        public int getNodeId() {
            return nodeId;
        }

        public double getNodeScore() {
            return nodeScore;
        }

        public int getNodeSort() {
            return nodeSort;
        }

        public String getNodeTitle() {
            return nodeTitle;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public void setNodeScore(double nodeScore) {
            this.nodeScore = nodeScore;
        }

        public void setNodeSort(int nodeSort) {
            this.nodeSort = nodeSort;
        }

        public void setNodeTitle(String nodeTitle) {
            this.nodeTitle = nodeTitle;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }
    }
}
