/*
 * A Gson-decoded stage; periodId is mutable and maps to a key of the same name.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class Stage(
    @SerializedName("stageId")
    val stageId: Int = 0,
    @SerializedName("stageName")
    val stageName: String = "",
    var periodId: Int = 0
)
