package com.zalvedor.common.event;

/**
 * The unread message count changed.
 */
public final class UpDateMsgCount {
}
