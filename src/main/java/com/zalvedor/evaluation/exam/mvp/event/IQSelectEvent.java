/*
 * Event object for a selection in a figure question. It carries the question position, the item
 * list, the position of the chosen item and the question list. The constructor stores both lists
 * as given, without copying or null checks, so later changes to those lists show through the
 * event. The fields are public and also have getters and setters.
 */
package com.zalvedor.evaluation.exam.mvp.event;

import com.zalvedor.common.bean.ExamIQBean;
import com.zalvedor.common.bean.ExamIQItemBean;

import java.util.List;

public class IQSelectEvent {
    public int position;//图形题选择item
    public List<ExamIQItemBean>  list;//图形题选择itemlist矩阵可用，空间想象可用
    public int itemPosition;//图形题选择item
    public List<ExamIQBean> examIQBeans;//yglist
    public IQSelectEvent(int position, List<ExamIQItemBean> list, int itemPosition,List<ExamIQBean> examIQBeans) {
        this.position = position;
        this.list = list;
        this.itemPosition = itemPosition;
        this.examIQBeans = examIQBeans;
    }

    public List<ExamIQBean> getExamIQBeans() {
        return examIQBeans;
    }

    public void setExamIQBeans(List<ExamIQBean> examIQBeans) {
        this.examIQBeans = examIQBeans;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<ExamIQItemBean> getList() {
        return list;
    }

    public void setList(List<ExamIQItemBean> list) {
        this.list = list;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
