/*
 * A subject's id, name and count, parsed by Gson; MarkQuestionBean holds a list of these, and
 * Serializable lets it be written with Java serialization.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorSubject(
    @SerializedName("subjectId")
    val subjectId: Int = 0,
    @SerializedName("subjectName")
    val subjectName: String = "",
    @SerializedName("count")
    val count: Int = 0
) : Serializable
