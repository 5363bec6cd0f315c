/*
 * Holds one question difficulty record, read by Gson from the JSON keys given in its annotations.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class QuestionDifficulty(
    @SerializedName("id")
    val id: Int,
    @SerializedName("questionDifficultyName")
    val questionDifficultyName: String,
    @SerializedName("status")
    val status: String
)
