/*
 * A subject id and its score; score is nullable, so an unset score stays null rather than 0.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class InputSubjectScoreBean(
    @SerializedName("subjectId")
    val subjectId: Int = 0,
    @SerializedName("score")
    val score: Float? = null
)
