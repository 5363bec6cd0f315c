package com.zalvedor.common.bean

/** A product's detail together with the products recommended beside it, as the detail page shows them. */
data class TestPaperDetailComposedBean(
    val productDetail: TestPaperDetailBean = TestPaperDetailBean(),
    val recommendList: RecommendProductList = RecommendProductList()
)
