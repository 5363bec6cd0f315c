package com.zalvedor.common.event;

/**
 * Posted when a paper was handed in.
 */
public class CommitSuccess {
}
