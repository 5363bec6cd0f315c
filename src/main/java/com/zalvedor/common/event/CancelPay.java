package com.zalvedor.common.event;

/** A payment was left unpaid: the order lists refresh. */
public final class CancelPay {
}
