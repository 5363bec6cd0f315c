package com.zalvedor.common.event;

/** Posted when the user's collections changed elsewhere, so the collections list reloads. */
public final class UpdateCollectionList {
}
