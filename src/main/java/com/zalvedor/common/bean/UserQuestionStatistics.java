/*
 * Per-user totals: a count of questions, a count of papers, and a correct rate kept as text rather
 * than a number, so no arithmetic or rounding happens on it here.
 */
package com.zalvedor.common.bean;

public class UserQuestionStatistics {

    private int questionNum;
    private int paperNum;
    private String correctRate;

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getPaperNum() {
        return paperNum;
    }

    public void setPaperNum(int paperNum) {
        this.paperNum = paperNum;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }
}
