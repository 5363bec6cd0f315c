package com.zalvedor.common.bean

import java.io.Serializable

/** A tab: its index and title. */
class CommonTabBean(val index: Int, val title: String) : Serializable
