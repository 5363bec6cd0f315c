/*
 * Holds one test paper's id and labels, each bound by Gson to the JSON key in its @SerializedName.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Without defaults there is no no-arg constructor, so every field must come from the caller or
 * from Gson.
 */
data class OrderTestPaper(@SerializedName("stageName")
                          val stageName: String,
                          @SerializedName("subjectName")
                          val subjectName: String,
                          @SerializedName("testPaperId")
                          val testPaperId: Int,
                          @SerializedName("testPaperName")
                          val testPaperName: String,
                          @SerializedName("versionName")
                          val versionName: String,
                          @SerializedName("year")
                          val year: String)
