package com.zalvedor.common.event;

/**
 * The student's profile was saved.
 */
public final class UpDatePersonInfoSuccess {
}
