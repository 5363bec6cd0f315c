package com.zalvedor.common.event;

/** Posted when an exam paper has been handed in. */
public final class CommitSuccess {
}
