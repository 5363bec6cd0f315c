package com.zalvedor.common.bean

import com.chad.library.adapter.base.entity.SectionEntity

/** A row of a grade grid: a period name header or a StageDetail. */
class StageLevelSection(override val isHeader: Boolean, val any: Any) : SectionEntity
