/*
 * The path of an uploaded image, read by Gson from the imgPath key.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class UpLoadImageResult(
    @SerializedName("imgPath")
    val imgPath: String = ""
)
