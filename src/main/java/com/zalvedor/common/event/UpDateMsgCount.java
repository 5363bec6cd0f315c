package com.zalvedor.common.event;

/** Messages were read: the unread count reloads. */
public final class UpDateMsgCount {
}
