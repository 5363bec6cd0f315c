package com.zalvedor.common.event;

/**
 * Answers were committed: the statistics change.
 */
public final class CommitSuccess {
}
