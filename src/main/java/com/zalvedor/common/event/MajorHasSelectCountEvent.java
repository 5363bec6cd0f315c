package com.zalvedor.common.event;

/** The number of majors the user has chosen. */
public final class MajorHasSelectCountEvent {

    public int count;

    public MajorHasSelectCountEvent(int count) {
        this.count = count;
    }
}
