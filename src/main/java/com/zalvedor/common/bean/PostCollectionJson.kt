package com.zalvedor.common.bean

/** The collections request: a name to search for (optional) and the page. */
class PostCollectionJson {
    var productName: String? = null
    var page: Page? = null
}
