/*
 * Holds home entry status strings that Gson fills from the JSON keys named in each annotation,
 * with every field defaulting to an empty string.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class HomeEntryStatus(
        @SerializedName("entryStatus") val entryStatus: String = "",
        @SerializedName("subjectChooseMsg") val subjectChooseMsg: String = "",
        @SerializedName("subjectChooseOpen") val subjectChooseOpen: String = "",
        @SerializedName("wishFillingMsg") val wishFillingMsg: String = "",
        @SerializedName("wishFillingOpen") val wishFillingOpen: String = ""
)
