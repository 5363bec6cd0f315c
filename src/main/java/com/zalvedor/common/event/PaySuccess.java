package com.zalvedor.common.event;

/** Posted when a payment has succeeded. */
public final class PaySuccess {
}
