package com.zalvedor.common.event;

/** Posted when the user's error book changed, so that the lists of it reload. */
public final class UpdateErrorList {
}
