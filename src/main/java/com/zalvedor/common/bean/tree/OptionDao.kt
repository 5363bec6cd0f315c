/*
 * Mutable option record with an id, title, description, checked flag and a type that defaults to
 * 1.
 */
package com.zalvedor.common.bean.tree

data class OptionDao(

        var _ID: Int = 0,

        var mTitle: String = "",
        var mDesc: String = "",
        var isCheck: Boolean = false,

        /**
         * 选项的题型
         */
        var optionType: Int = 1
)
