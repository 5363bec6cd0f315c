/*
 * Holds the analysis data for one question: its title, analysis text, score, point, type,
 * difficulty and status, its images and options, the stdAnswer and userAnswer lists, and nested
 * child questions of the same type. Each field is public and also has a getter and setter over
 * that same field, with no checks and no derived values, so a change made through either route is
 * seen through both.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * It implements Serializable, so every element held in its lists must also be serializable for an
 * instance to be written through Java object streams.
 */
public class ExamAnalysisChildBean implements Serializable{
    /**
     * analysis : string
     * answerNum : 0
     * difficulty : string
     * estimateDuration : 0
     * mark : 0
     * photograph : 0
     * questionAudioUrl : string
     * questionId : string
     * questionSort : 0
     * questionTitle : string
     * questionTypeId : 0
     * questionTypeName : 0
     * score : 0
     * sort : 0
     * status : 0
     * child : []
     * imageList : []
     * option : []
     * questionKnowledgeRelList : []
     * stdAnswer : []
     * userAnswer : []
     *
     */

    public String analysis;
    public int answerNum;
    public String difficulty;
    /**
     * estimateDuration and sort are Strings while the sample above shows 0 for them, so values
     * arrive and leave as text and any arithmetic needs a parse first.
     */
    public String estimateDuration;
    public int mark;
    public int photograph;
    public String questionAudioUrl;
    public String questionId;
    public int questionSort;
    public String questionTitle;
    public int questionTypeId;
    public String questionTypeName;
    /**
     * score and point are doubles, so fractional marks such as 2.5 are kept exactly as set; no
     * rounding happens here.
     */
    public double score;
    public String sort;
    public int status;
    /**
     * child lists sub-questions of this same class, so a question tree can nest to any depth; code
     * walking it must recurse and handle a null list, since no field here starts initialised.
     */
    public List<ExamAnalysisChildBean> child;
    public List<ImageBean> imageList;
    public List<OptionBean> option;
    public List<QuestionKnowledgeRelListBean> questionKnowledgeRelList;
    /**
     * stdAnswer and userAnswer share the AnswerBean element type, so the two lists can be compared
     * entry by entry on key, status and val.
     */
    public List<AnswerBean> stdAnswer;
    public List<AnswerBean> userAnswer;
    /**
     * point has no line in the sample above and is kept apart from score; nothing here relates the
     * two values.
     */
    public double point;

    public String getAnalysis() {
        return analysis;
    }


    public int getAnswerNum() {
        return answerNum;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getEstimateDuration() {
        return estimateDuration;
    }


    public int getMark() {
        return mark;
    }


    public int getPhotograph() {
        return photograph;
    }


    /**
     * Returns the stored double as is, which is 0.0 until setPoint runs.
     */
    public double getPoint() {
        return point;
    }


    public String getQuestionAudioUrl() {
        return questionAudioUrl;
    }

    public String getQuestionId() {
        return questionId;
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

    /**
     * Returns the stored list reference, not a copy, so changes made through it alter this object.
     */
    public List<ExamAnalysisChildBean> getChild() {
        return child;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public List<QuestionKnowledgeRelListBean> getQuestionKnowledgeRelList() {
        return questionKnowledgeRelList;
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

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setEstimateDuration(String estimateDuration) {
        this.estimateDuration = estimateDuration;
    }


    public void setMark(int mark) {
        this.mark = mark;
    }


    public void setPhotograph(int photograph) {
        this.photograph = photograph;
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

    public void setChild(List<ExamAnalysisChildBean> child) {
        this.child = child;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public void setQuestionKnowledgeRelList(List<QuestionKnowledgeRelListBean> questionKnowledgeRelList) {
        this.questionKnowledgeRelList = questionKnowledgeRelList;
    }

    public void setStdAnswer(List<AnswerBean> stdAnswer) {
        this.stdAnswer = stdAnswer;
    }

    public void setUserAnswer(List<AnswerBean> userAnswer) {
        this.userAnswer = userAnswer;
    }


}
