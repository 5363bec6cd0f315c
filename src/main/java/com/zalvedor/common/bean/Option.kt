/*
 * Key and value pair that Gson reads from JSON.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class Option(@SerializedName("key")
                  val key: String = "",
                  @SerializedName("val")
                  val valX: String = "") {

}
