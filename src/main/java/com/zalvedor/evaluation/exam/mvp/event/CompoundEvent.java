package com.zalvedor.evaluation.exam.mvp.event;

/**
 * A compound question's audio was played: its plays used so far, with the question's indexes.
 */
public class CompoundEvent {
    public int audioPlayCount;
    public int i;
    public int j;
}
