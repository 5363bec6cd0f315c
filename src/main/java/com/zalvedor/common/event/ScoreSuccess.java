package com.zalvedor.common.event;

import kotlin.Metadata;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u0000B\u0007\u00a2\u0006\u0004\b\u0001\u0010\u0002\u00a8\u0006\u0003"},
        d2 = {"Lcom/zalvedor/common/event/ScoreSuccess;", "<init>", "()V", "lib-common_release"},
        pn = "",
        xi = 0,
        xs = ""
)
public final class ScoreSuccess {
}
