package com.zalvedor.evaluation.exam.mvp.event;

/**
 * Asks the exam screen to show the question at this index (a tap on the answer sheet).
 */
public class PageSelectEvent {
    public int position;

    public PageSelectEvent(int position) {
        this.position = position;
    }
}
