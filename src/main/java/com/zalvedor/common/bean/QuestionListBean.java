/*
 * Holds one exam question as a plain data carrier: its title, type, score, options, standard and
 * user answers, sub-questions, images, audio and linked knowledge points. Every field is public
 * and paired with a getter and setter that only read or assign it, with no validation, copying or
 * derived values. Code can therefore use either the field or its accessor with the same effect.
 * Because it implements Serializable, Java serialization of an instance also serializes each
 * element of its non-null lists.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields that are never set keep Java defaults: null for strings and lists, zero for numbers.
 * Readers must handle null lists such as child or option when the source left them out.
 */
public class QuestionListBean implements Serializable {

    /**
     * 解析
     */
    public String analysis;
    /**
     * 答案数量
     */
    public int answerNum;
    /**
     * 录音播放次数
     */
    public int audioPlayCount;
    /**
     * 子题
     */
    public List<ExamChildBean> child;
    /**
     * 题目难度
     */
    public String difficulty;
    /**
     * 估算时间
     */
    public double estimateDuration;
    /**
     * Image entries for the question. The list reference is kept as set, with no copy.
     */
    public List<ImageBean> imageList;
    /**
     * 得分
     */
    public int mark;
    /**
     * 选项集合
     */
    public List<OptionBean> option;
    /**
     * 是否拍照上传
     */
    public int photograph;
    /**
     * playCount sits beside audioPlayCount with the same int type. Nothing here links the two, so
     * each is read and written on its own.
     */
    public int playCount;

    /**
     * Audio location as a plain string that the bean neither checks nor parses.
     */
    public String questionAudioUrl;

    /**
     * Question identifier held as a String, the same type as questionId in SaveAnswerBean, so it
     * can be copied across without conversion.
     */
    public String questionId;
    /**
     * 题目对应知识点
     */
    public List<QuestionKnowledgeRelListBean> questionKnowledgeRelList;
    /**
     * 题号
     */
    public String questionSort;
    /**
     * 题目
     */
    public String questionTitle;
    /**
     * 题目类型ID
     */
    public int questionTypeId;
    /**
     * 题目类型名称
     */
    public String questionTypeName;
    /**
     * 本题分数
     */
    public double score;
    /**
     * 题目序号
     */
    public int sort;
    /**
     * status is a String here, while SaveAnswerBean carries its status as an int, so moving a
     * value between them needs conversion.
     */
    public String status;
    /**
     * 标准答案
     */
    public List<AnswerBean> stdAnswer;
    /**
     * 用户答案
     */
    public List<AnswerBean> userAnswer;

    public String getAnalysis() {
        return analysis;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public int getAudioPlayCount() {
        return audioPlayCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean. The same holds for every list getter in this class.
     */
    public List<ExamChildBean> getChild() {
        return child;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public double getEstimateDuration() {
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

    public String getQuestionAudioUrl() {
        return questionAudioUrl;
    }

    public String getQuestionId() {
        return questionId;
    }

    public List<QuestionKnowledgeRelListBean> getQuestionKnowledgeRelList() {
        return questionKnowledgeRelList;
    }

    public String getQuestionSort() {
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

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public List<AnswerBean> getStdAnswer() {
        return stdAnswer;
    }

    public List<AnswerBean> getUserAnswer() {
        return userAnswer;
    }

    /**
     * Setters assign straight to the public fields with no checks, so null, empty or negative
     * values are kept as given.
     */
    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setAudioPlayCount(int audioPlayCount) {
        this.audioPlayCount = audioPlayCount;
    }

    /**
     * The passed list is kept by reference, so later changes the caller makes to that list show up
     * in this bean.
     */
    public void setChild(List<ExamChildBean> child) {
        this.child = child;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEstimateDuration(double estimateDuration) {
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

    public void setQuestionAudioUrl(String questionAudioUrl) {
        this.questionAudioUrl = questionAudioUrl;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionKnowledgeRelList(List<QuestionKnowledgeRelListBean> questionKnowledgeRelList) {
        this.questionKnowledgeRelList = questionKnowledgeRelList;
    }

    public void setQuestionSort(String questionSort) {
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

    /**
     * score is a double and keeps fractional values such as 2.5. mark is an int and holds whole
     * numbers only.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStdAnswer(List<AnswerBean> stdAnswer) {
        this.stdAnswer = stdAnswer;
    }

    public void setUserAnswer(List<AnswerBean> userAnswer) {
        this.userAnswer = userAnswer;
    }

}
