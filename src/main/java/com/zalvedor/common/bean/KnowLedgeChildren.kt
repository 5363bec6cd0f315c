/*
 * A leaf knowledge point with id and name; isChecked is a var, so selection can change after
 * parsing.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class KnowLedgeChildren(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("isChecked")
    var isChecked: Boolean = false
)
