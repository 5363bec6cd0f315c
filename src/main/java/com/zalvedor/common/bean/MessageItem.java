package com.zalvedor.common.bean;

/** A row of the message list: the message, with the id that reads or deletes it. */
public class MessageItem extends MessageInfo {

    private int userMessageId;

    public int getUserMessageId() {
        return userMessageId;
    }

    public void setUserMessageId(int userMessageId) {
        this.userMessageId = userMessageId;
    }
}
