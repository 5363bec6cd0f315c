/*
 * A node of a knowledge tree with scores: a name, child nodes of the same type, and four doubles
 * for the total score, the score, and the class and school averages. There are only getters and
 * setters, and the tree can nest to any depth through children.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class KnowledgeListBean {

    private String name;
    /**
     * The same type as the parent, so a reader walks the tree recursively; it stays null until
     * set, and a leaf may hold null or an empty list.
     */
    private List<KnowledgeListBean> children;
    /**
     * Doubles, so a fractional score such as 7.5 keeps its half point.
     */
    private double totalScore;
    private double score;
    private double classAvg;
    private double schoolAvg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<KnowledgeListBean> getChildren() {
        return children;
    }

    public void setChildren(List<KnowledgeListBean> children) {
        this.children = children;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getClassAvg() {
        return classAvg;
    }

    public void setClassAvg(double classAvg) {
        this.classAvg = classAvg;
    }

    public double getSchoolAvg() {
        return schoolAvg;
    }

    public void setSchoolAvg(double schoolAvg) {
        this.schoolAvg = schoolAvg;
    }
}
