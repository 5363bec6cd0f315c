/*
 * Gathers a test paper's name, its start, end and system times, its duration, testWay code and
 * total amount, along with a notice list and a per-question-type list of amounts and total scores;
 * each value is a plain public field whose accessors do nothing else.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamAssessmentFrontPageData{

    /**
     * systemTime : string
     * testDuration : 0
     * testEndTime : string
     * testPaperName : string
     * testStartTime : string
     * testWay : 0
     * totalAmount : 0
     */

    public String systemTime;
    public int testDuration;
    public String testEndTime;
    public String testPaperName;
    public String testStartTime;
    public int testWay;
    /**
     * totalAmount is stored on its own; nothing here derives it from the amount values in
     * questionTypeList.
     */
    public int totalAmount;
    /**
     * noticeList and questionTypeList use the nested classes below, which take precedence over any
     * top-level classes of the same names.
     */
    public List<NoticeListBean> noticeList;
    public List<QuestionTypeListBean> questionTypeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public List<QuestionTypeListBean> getQuestionTypeList() {
        return questionTypeList;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public int getTestDuration() {
        return testDuration;
    }

    public String getTestEndTime() {
        return testEndTime;
    }

    public String getTestPaperName() {
        return testPaperName;
    }

    public String getTestStartTime() {
        return testStartTime;
    }

    public int getTestWay() {
        return testWay;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    public void setQuestionTypeList(List<QuestionTypeListBean> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public void setTestDuration(int testDuration) {
        this.testDuration = testDuration;
    }

    public void setTestEndTime(String testEndTime) {
        this.testEndTime = testEndTime;
    }

    public void setTestPaperName(String testPaperName) {
        this.testPaperName = testPaperName;
    }

    public void setTestStartTime(String testStartTime) {
        this.testStartTime = testStartTime;
    }

    public void setTestWay(int testWay) {
        this.testWay = testWay;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One notice with a name and an integer sort; this class never sorts the list, so order
     * follows whatever set it.
     */
    public static class NoticeListBean {
        /**
         * noticeName : string
         * sort : 0
         */

        public String noticeName;
        public int sort;



        public String getNoticeName() {
            return noticeName;
        }



        public int getSort() {
            return sort;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }



        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * One question type's amount and totalScore; totalScore is a double, so values such as 12.5
     * keep their fraction.
     */
    public static class QuestionTypeListBean {
        /**
         * amount : 0
         * questionTypeName : string
         * totalScore : 0
         */

        public int amount;
        public String questionTypeName;
        public double totalScore;

        public int getAmount() {
            return amount;
        }



        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }


        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        /**
         * Accepts any double, negatives included; no range is checked.
         */
        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }
    }
}
