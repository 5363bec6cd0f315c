package com.zalvedor.common.event;

/**
 * A report order was paid.
 */
public final class PayReportSuccess {
}
