package com.zalvedor.common.event;

/** A paper order was paid. */
public final class PaySuccess {
}
