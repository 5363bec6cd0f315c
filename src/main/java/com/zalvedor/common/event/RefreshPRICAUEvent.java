/*
 * Has no fields, so a receiver tells it apart only by type.
 */
package com.zalvedor.common.event;

public final class RefreshPRICAUEvent {
}
