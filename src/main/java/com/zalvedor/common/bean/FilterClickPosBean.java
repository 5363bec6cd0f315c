package com.zalvedor.common.bean;

/**
 * Current and previous positions for six filter groups: stage, subject, version, test type, test
 * paper type and year. Every field starts at -1, which is never a valid list index.
 */
public class FilterClickPosBean {
    /**
     * No setter copies cur into pre. Callers must save the old cur value to pre themselves before
     * overwriting it.
     */
    public int curStagePos=-1;
    public int preStagePos=-1;

    public int curSubjectPos=-1;
    public int preSubjectPos=-1;

    public int curVersionPos=-1;
    public int preVersionPos=-1;

    public int curTestTypePos=-1;
    public int preTestTypePos=-1;

    public int curTestPaperTypePos=-1;
    public int preTestPaperTypePos=-1;

    public int curYearPos=-1;
    public int preYearPos=-1;

    public int getCurStagePos() {
        return curStagePos;
    }

    public int getCurSubjectPos() {
        return curSubjectPos;
    }

    public int getCurTestPaperTypePos() {
        return curTestPaperTypePos;
    }

    public int getCurTestTypePos() {
        return curTestTypePos;
    }

    public int getCurVersionPos() {
        return curVersionPos;
    }

    public int getCurYearPos() {
        return curYearPos;
    }

    public int getPreStagePos() {
        return preStagePos;
    }

    public int getPreSubjectPos() {
        return preSubjectPos;
    }

    public int getPreTestPaperTypePos() {
        return preTestPaperTypePos;
    }

    public int getPreTestTypePos() {
        return preTestTypePos;
    }

    public int getPreVersionPos() {
        return preVersionPos;
    }

    public int getPreYearPos() {
        return preYearPos;
    }

    /**
     * Setters accept any int without range checks, so values past a list's end are stored as
     * given.
     */
    public void setCurStagePos(int curStagePos) {
        this.curStagePos = curStagePos;
    }

    public void setCurSubjectPos(int curSubjectPos) {
        this.curSubjectPos = curSubjectPos;
    }

    public void setCurTestPaperTypePos(int curTestPaperTypePos) {
        this.curTestPaperTypePos = curTestPaperTypePos;
    }

    public void setCurTestTypePos(int curTestTypePos) {
        this.curTestTypePos = curTestTypePos;
    }

    public void setCurVersionPos(int curVersionPos) {
        this.curVersionPos = curVersionPos;
    }

    public void setCurYearPos(int curYearPos) {
        this.curYearPos = curYearPos;
    }

    public void setPreStagePos(int preStagePos) {
        this.preStagePos = preStagePos;
    }

    public void setPreSubjectPos(int preSubjectPos) {
        this.preSubjectPos = preSubjectPos;
    }

    public void setPreTestPaperTypePos(int preTestPaperTypePos) {
        this.preTestPaperTypePos = preTestPaperTypePos;
    }

    public void setPreTestTypePos(int preTestTypePos) {
        this.preTestTypePos = preTestTypePos;
    }

    public void setPreVersionPos(int preVersionPos) {
        this.preVersionPos = preVersionPos;
    }

    public void setPreYearPos(int preYearPos) {
        this.preYearPos = preYearPos;
    }
}
