package com.zalvedor.common.bean;

/**
 * Scores for one knowledge item at three levels: own, class and school. Every value is stored as
 * received. Nothing here derives rateScore from realScore and fullScore, so they can disagree.
 */
public class KnowledgeBean {
    public int examRecordId;
    /**
     * fullScore, fullScoreClass and fullScoreSchool are 0 when unset. A ratio such as realScore /
     * fullScore then yields NaN or Infinity, not an exception.
     */
    public double fullScore;
    public double fullScoreClass;
    public double fullScoreSchool;
    public int knowledgeId;
    public String knowledgeName;
    public int pid;
    /**
     * Ranks are 0 when unset and are not range-checked.
     */
    public int rankClass;
    public int rankSchool;
    /**
     * ratePercentNineOneSchool, ratePercentSchool, rateScoreNineOneSchoolAvg, rateScorePercent and
     * rateScoreSchoolAvg are strings, unlike the double rates beside them. Parse them before any
     * arithmetic or numeric sort, since text order puts "10" before "9".
     */
    public String ratePercentNineOneSchool;
    public String ratePercentSchool;
    public double rateScore;
    public double rateScoreClass;
    public String rateScoreNineOneSchoolAvg;
    public String rateScorePercent;
    public double rateScoreSchool;
    public String rateScoreSchoolAvg;
    /**
     * Real scores are doubles. After arithmetic, comparing them with == against a full score can
     * fail by a tiny fraction, so compare within a tolerance.
     */
    public double realScore;
    public double realScoreClass;
    public double realScoreSchool;
    public int userId;

    public int getExamRecordId() {
        return examRecordId;
    }

    public double getFullScore() {
        return fullScore;
    }

    public double getFullScoreClass() {
        return fullScoreClass;
    }

    public double getFullScoreSchool() {
        return fullScoreSchool;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public int getPid() {
        return pid;
    }

    public int getRankClass() {
        return rankClass;
    }

    public int getRankSchool() {
        return rankSchool;
    }

    public String getRatePercentNineOneSchool() {
        return ratePercentNineOneSchool;
    }

    public String getRatePercentSchool() {
        return ratePercentSchool;
    }

    public double getRateScore() {
        return rateScore;
    }

    public double getRateScoreClass() {
        return rateScoreClass;
    }

    public String getRateScoreNineOneSchoolAvg() {
        return rateScoreNineOneSchoolAvg;
    }

    public String getRateScorePercent() {
        return rateScorePercent;
    }

    public double getRateScoreSchool() {
        return rateScoreSchool;
    }

    public String getRateScoreSchoolAvg() {
        return rateScoreSchoolAvg;
    }

    public double getRealScore() {
        return realScore;
    }

    public double getRealScoreClass() {
        return realScoreClass;
    }

    public double getRealScoreSchool() {
        return realScoreSchool;
    }

    public int getUserId() {
        return userId;
    }

    public void setExamRecordId(int examRecordId) {
        this.examRecordId = examRecordId;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public void setFullScoreClass(double fullScoreClass) {
        this.fullScoreClass = fullScoreClass;
    }

    public void setFullScoreSchool(double fullScoreSchool) {
        this.fullScoreSchool = fullScoreSchool;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRankClass(int rankClass) {
        this.rankClass = rankClass;
    }

    public void setRankSchool(int rankSchool) {
        this.rankSchool = rankSchool;
    }

    public void setRatePercentNineOneSchool(String ratePercentNineOneSchool) {
        this.ratePercentNineOneSchool = ratePercentNineOneSchool;
    }

    public void setRatePercentSchool(String ratePercentSchool) {
        this.ratePercentSchool = ratePercentSchool;
    }

    public void setRateScore(double rateScore) {
        this.rateScore = rateScore;
    }

    public void setRateScoreClass(double rateScoreClass) {
        this.rateScoreClass = rateScoreClass;
    }

    public void setRateScoreNineOneSchoolAvg(String rateScoreNineOneSchoolAvg) {
        this.rateScoreNineOneSchoolAvg = rateScoreNineOneSchoolAvg;
    }

    public void setRateScorePercent(String rateScorePercent) {
        this.rateScorePercent = rateScorePercent;
    }

    public void setRateScoreSchool(double rateScoreSchool) {
        this.rateScoreSchool = rateScoreSchool;
    }

    public void setRateScoreSchoolAvg(String rateScoreSchoolAvg) {
        this.rateScoreSchoolAvg = rateScoreSchoolAvg;
    }

    public void setRealScore(double realScore) {
        this.realScore = realScore;
    }

    public void setRealScoreClass(double realScoreClass) {
        this.realScoreClass = realScoreClass;
    }

    public void setRealScoreSchool(double realScoreSchool) {
        this.realScoreSchool = realScoreSchool;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
