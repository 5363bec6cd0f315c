package com.zalvedor.common.bean

import com.chad.library.adapter.base.entity.SectionEntity

/** One entry of the exam history list: a date header (any is its String) or a TestHistoryItem. */
class TestHistorySection(override val isHeader: Boolean, val any: Any) : SectionEntity
