package com.zalvedor.common.event;

/** WeChat's answer to a payment request (0 paid, -1 failed, -2 cancelled), posted by WXPayEntryActivity. */
public final class WxPayEvent {

    public final int errorCode;

    public WxPayEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
