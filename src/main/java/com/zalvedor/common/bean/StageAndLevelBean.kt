/*
 * Groups the Stage entries of one period, which Gson decodes from the keys periodId, periodName
 * and stage.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class StageAndLevelBean(
        @SerializedName("periodId")
        val periodId: Int = 0,
        @SerializedName("periodName")
        val periodName: String = "",
        @SerializedName("stage")
        val stage: List<Stage> = emptyList()
)
