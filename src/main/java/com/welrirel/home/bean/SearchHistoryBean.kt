package com.welrirel.home.bean

/** A search keyword kept on the device. */
data class SearchHistoryBean(val key: String)
