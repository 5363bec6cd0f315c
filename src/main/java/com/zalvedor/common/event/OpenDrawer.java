package com.zalvedor.common.event;

/** Asks the main screen to open its filter drawer. */
public final class OpenDrawer {
}
