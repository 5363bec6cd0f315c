package com.zalvedor.common.bean

import com.chad.library.adapter.base.entity.SectionEntity

/** A row of the grade picker: a header holds the period name, a content row its Stage. */
class StageLevelSection(override val isHeader: Boolean, val any: Any) : SectionEntity
