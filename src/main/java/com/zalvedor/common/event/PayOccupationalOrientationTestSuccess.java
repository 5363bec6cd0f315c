package com.zalvedor.common.event;

/** A career test order was paid. */
public final class PayOccupationalOrientationTestSuccess {
}
