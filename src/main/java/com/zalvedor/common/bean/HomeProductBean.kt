/*
 * Products in two lists, hotProduct and newProduct, each empty when its key is absent.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class HomeProductBean(
    @SerializedName("hotProduct")
    val hotProduct: List<ProductContentBean> = listOf(),
    @SerializedName("newProduct")
    val newProduct: List<ProductContentBean> = listOf()
)
