/*
 * A period name with its StageDetail list, parsed by Gson; absent keys give empty values.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class GradeBean(
    @SerializedName("periodName")
    val periodName: String = "",
    @SerializedName("stages")
    val stages: List<StageDetail> = listOf()
)
