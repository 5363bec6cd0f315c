package com.zalvedor.common.bean

import java.io.Serializable

/** The region chosen on the school list, handed to the school search. */
class ChooseCityBean(
    var provinceName: String? = null, var provinceId: Int = 0,
    var cityNameName: String? = null, var cityId: Int = 0,
    var districtName: String? = null, var districtId: Int = 0
) : Serializable
