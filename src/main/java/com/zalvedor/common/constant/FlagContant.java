package com.zalvedor.common.constant;

/**
 * Set by the volunteer-filling hubs (true) and the subject-choice page (false): where the major
 * test was opened from, read when its selection is submitted.
 */
public final class FlagContant {

    public static boolean isFinish;

    private FlagContant() {
    }
}
