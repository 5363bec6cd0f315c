package com.zalvedor.common.event;

/** Posted when the user cancels a payment. */
public final class CancelPay {
}
