/*
 * A knowledge point holding KnowLedgeChildren; isExpand and isChecked are vars that change in
 * place. Nothing here keeps the parent's isChecked in step with its children's.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class KnowLedgeParent(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("children")
    val children: List<KnowLedgeChildren> = listOf(),
    @SerializedName("isExpand")
    var isExpand: Boolean = false,
    @SerializedName("isChecked")
    var isChecked: Boolean = false
)
