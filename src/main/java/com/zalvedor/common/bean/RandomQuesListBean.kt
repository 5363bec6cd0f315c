package com.zalvedor.common.bean

/** A random amount of practice questions on offer, and whether it is the chosen one. */
class RandomQuesListBean(val number: Int, var isChecked: Boolean)
