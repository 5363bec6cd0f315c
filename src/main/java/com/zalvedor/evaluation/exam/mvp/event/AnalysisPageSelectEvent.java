package com.zalvedor.evaluation.exam.mvp.event;

/**
 * Asks the analysis screen to show the question at this index (a tap on its answer sheet).
 */
public class AnalysisPageSelectEvent {
    public int position;

    public AnalysisPageSelectEvent(int position) {
        this.position = position;
    }
}
