package com.zalvedor.common.event;

/** Posted when the user's marked questions changed, so that the lists of it reload. */
public final class UpdateMarkList {
}
