package com.zalvedor.common.bean

import com.chad.library.adapter.base.entity.SectionEntity

/** One entry of the practice records: a date header (any is its String) or an ErrorQuestionPracticeItem. */
class ErrorQuestionPracticeSection(override val isHeader: Boolean, val any: Any) : SectionEntity
