package com.zalvedor.common.bean

import com.chad.library.adapter.base.entity.SectionEntity

/** A row of the home list: a HomeListHeaderBean header or a ProductContentBean, with its section's productType. */
class HomeProductSection(override val isHeader: Boolean, val any: Any, val productType: Int) : SectionEntity
