package com.zalvedor.common.bean

/** The page a list request asks for: numbered from 1, pageSize rows each. */
class Page {
    var currentPage = 0
    var pageSize = 0
}
