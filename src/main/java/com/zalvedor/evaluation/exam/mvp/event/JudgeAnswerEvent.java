/*
 * Mutable event bean that carries answer state: judgement entries, sub-question answers, an image
 * id, two AnswerBean lists, the indices i, j and k, an audio play count and a position. The lists
 * start empty and imageId starts as an empty string, so the getters return non-null values until a
 * setter passes null.
 */
package com.zalvedor.evaluation.exam.mvp.event;

import com.zalvedor.common.bean.AnswerBean;
import com.zalvedor.common.bean.JudgeBean;

import java.util.ArrayList;
import java.util.List;

public class JudgeAnswerEvent {
    /**
     * Each setter replaces the whole list reference and does not copy the list or add to the
     * existing one.
     */
    public List<JudgeBean> judgeBeans = new ArrayList<>();
    public List<String> singAnswerList = new ArrayList<>();//子题目答案列表
    public String imageId = "";
    public List<AnswerBean> completeAnswerList = new ArrayList<>();
    public List<AnswerBean> answerBeans = new ArrayList<>();
    /**
     * The int fields are not set here, so they start at 0.
     */
    public int i,j,k,audioPlayCount;
    public int position;

    public List<AnswerBean> getAnswerBeans() {
        return answerBeans;
    }

    public void setAnswerBeans(List<AnswerBean> answerBeans) {
        this.answerBeans = answerBeans;
    }

    public List<AnswerBean> getCompleteAnswerList() {
        return completeAnswerList;
    }

    public void setCompleteAnswerList(List<AnswerBean> completeAnswerList) {
        this.completeAnswerList = completeAnswerList;
    }

    public List<JudgeBean> getJudgeBeans() {
        return judgeBeans;
    }

    public void setJudgeBeans(List<JudgeBean> judgeBeans) {
        this.judgeBeans = judgeBeans;
    }

    public String getImageId() {
        return imageId;
    }

    public List<String> getSingAnswerList() {
        return singAnswerList;
    }

    public void setSingAnswerList(List<String> singAnswerList) {
        this.singAnswerList = singAnswerList;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getAudioPlayCount() {
        return audioPlayCount;
    }

    public void setAudioPlayCount(int audioPlayCount) {
        this.audioPlayCount = audioPlayCount;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getJ() {
        return j;
    }

    public void setJ(int j) {
        this.j = j;
    }

    public int getK() {
        return k;
    }

    public void setK(int k) {
        this.k = k;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
