/*
 * Describes one question node, which may hold nested questions of the same type in child, so a
 * paper can form a tree of any depth. Beside its display data it carries scoring values, options,
 * images and two answer lists, stdAnswer and userAnswer, which share the AnswerBean element type.
 * Every field is public, and every accessor only reads or writes its field, with no checks or
 * derived values.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a filled instance works only if the list classes and the ImageBean,
 * OptionBean, QuestionKnowledgeRelListBean and AnswerBean elements are serializable too. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a member changes it, which stops streams written before the change from being read.
 */
public class ExamChildBean implements Serializable {

    public int answerNum;
    public String analysis;
    /**
     * Each element is another ExamChildBean, so code that walks this list must recurse. The list
     * is null until it is set.
     */
    public List<ExamChildBean> child;
    public String difficulty;
    public String estimateDuration;
    public List<ImageBean> imageList;
    public int mark;
    public List<OptionBean> option;
    public int photograph;
    /**
     * point and score are separate doubles that nothing here relates, so neither is derived from
     * the other or from child scores.
     */
    public double point;
    public String questionAudioUrl;
    /**
     * questionId is a String here, unlike the int ids on ExamIQBean and ExamCITBean.
     */
    public String questionId;
    public List<QuestionKnowledgeRelListBean> questionKnowledgeRelList;
    /**
     * Ordering data exists twice, as the int questionSort and the String sort, and this class
     * keeps no link between them.
     */
    public int questionSort;
    public String questionTitle;
    public int questionTypeId;
    public String questionTypeName;
    public double score;
    public int status;
    /**
     * audioPlayCount and playCount are separate counters. Both start at 0, and no method here
     * increments them.
     */
    public int audioPlayCount;
    /**
     * setStdAnswer and setUserAnswer store the given lists by reference, so editing a list after
     * setting it also changes this bean.
     */
    public List<AnswerBean> stdAnswer;
    public List<AnswerBean> userAnswer;
    public String sort;
    public int playCount;

    public String getAnalysis() {
        return analysis;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getAudioPlayCount() {
        return audioPlayCount;
    }

    public List<ExamChildBean> getChild() {
        return child;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getEstimateDuration() {
        return estimateDuration;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public int getMark() {
        return mark;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public int getPhotograph() {
        return photograph;
    }

    public int getPlayCount() {
        return playCount;
    }

    public double getPoint() {
        return point;
    }

    public String getQuestionAudioUrl() {
        return questionAudioUrl;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<QuestionKnowledgeRelListBean> getQuestionKnowledgeRelList() {
        return questionKnowledgeRelList;
    }

    public int getQuestionSort() {
        return questionSort;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public double getScore() {
        return score;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public List<AnswerBean> getStdAnswer() {
        return stdAnswer;
    }

    public List<AnswerBean> getUserAnswer() {
        return userAnswer;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setAudioPlayCount(int audioPlayCount) {
        this.audioPlayCount = audioPlayCount;
    }

    public void setChild(List<ExamChildBean> child) {
        this.child = child;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEstimateDuration(String estimateDuration) {
        this.estimateDuration = estimateDuration;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setPhotograph(int photograph) {
        this.photograph = photograph;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setQuestionAudioUrl(String questionAudioUrl) {
        this.questionAudioUrl = questionAudioUrl;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionKnowledgeRelList(List<QuestionKnowledgeRelListBean> questionKnowledgeRelList) {
        this.questionKnowledgeRelList = questionKnowledgeRelList;
    }

    public void setQuestionSort(int questionSort) {
        this.questionSort = questionSort;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStdAnswer(List<AnswerBean> stdAnswer) {
        this.stdAnswer = stdAnswer;
    }

    public void setUserAnswer(List<AnswerBean> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
