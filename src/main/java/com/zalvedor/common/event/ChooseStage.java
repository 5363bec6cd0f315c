package com.zalvedor.common.event;

/** The grade chosen for the home list (id 0: none chosen). */
public final class ChooseStage {

    public final int stageId;

    public final String stageName;

    public ChooseStage(int stageId, String stageName) {
        this.stageId = stageId;
        this.stageName = stageName;
    }

    public final int getStageId() {
        return stageId;
    }

    public final String getStageName() {
        return stageName;
    }
}
