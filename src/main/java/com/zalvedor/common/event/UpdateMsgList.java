package com.zalvedor.common.event;

/**
 * A message was read: the message list reloads.
 */
public final class UpdateMsgList {
}
