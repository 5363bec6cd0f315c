package com.zalvedor.common.event;

/** A paper was handed in: lists reload. */
public final class CommitSuccess {
}
