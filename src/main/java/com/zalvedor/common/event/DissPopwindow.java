package com.zalvedor.common.event;

/** Posted when the dimmed area outside a filter popup is tapped, so the open popup closes. */
public final class DissPopwindow {
}
