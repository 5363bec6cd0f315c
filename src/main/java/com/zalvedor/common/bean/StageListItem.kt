package com.zalvedor.common.bean

/** One stage of the history-exam stage popup: its name, whether it is the chosen one, its id. */
data class StageListItem(val stageName: String, @get:JvmName("getChecked") var isChecked: Boolean, val stageId: Int)
