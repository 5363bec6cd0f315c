package com.zalvedor.common.event;

/** An order was paid: lists reload. */
public final class PaySuccess {
}
