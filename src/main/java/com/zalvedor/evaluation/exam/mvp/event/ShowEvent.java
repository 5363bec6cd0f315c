package com.zalvedor.evaluation.exam.mvp.event;

/**
 * Asks a compound question's page to show (true) or fold (false) its answer panel, as when an
 * answer field takes the focus.
 */
public class ShowEvent {
    public boolean isShow;

    public ShowEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
