/*
 * Carries a score, a list of subjects, a major count with a separate hasMajor flag, and a score
 * conversion description.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class UserRegister {

    public int majorCount;
    /**
     * hasMajor and majorCount are separate fields. Nothing keeps hasMajor consistent with a
     * nonzero majorCount.
     */
    public boolean hasMajor;
    public double score;
    public List<SubjectVOSBean> subjectVOS;
    /**
     * This field has a getter but no setter, so code outside the class can set it only by writing
     * the public field directly.
     */
    public String scoreConversionDescription;

    public int getMajorCount() {
        return majorCount;
    }

    public double getScore() {
        return score;
    }

    public String getScoreConversionDescription() {
        return scoreConversionDescription;
    }

    public List<SubjectVOSBean> getSubjectVOS() {
        return subjectVOS;
    }

    public boolean isHasMajor() {
        return hasMajor;
    }

    public void setHasMajor(boolean hasMajor) {
        this.hasMajor = hasMajor;
    }

    public void setMajorCount(int majorCount) {
        this.majorCount = majorCount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSubjectVOS(List<SubjectVOSBean> subjectVOS) {
        this.subjectVOS = subjectVOS;
    }
}
