package com.zalvedor.common.bean

/** A section header of the home list: type 1 hot papers, 2 new papers. */
data class HomeListHeaderBean(val type: Int, val title: String)
