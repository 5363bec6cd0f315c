/*
 * The login reply, parsed by Gson: userId, username and token, defaulting to 0 and empty strings.
 */
package com.zalvedor.common.bean

import com.google.gson.annotations.SerializedName

data class LoginResultBean(
    @SerializedName("userId")
    val userId: Int = 0,
    @SerializedName("username")
    val username: String = "",
    @SerializedName("token")
    val token: String = ""
)
