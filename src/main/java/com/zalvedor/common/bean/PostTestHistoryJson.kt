package com.zalvedor.common.bean

/** Body of exam/listMyExam: the page and an optional paper name to search. */
class PostTestHistoryJson {
    var testPaperName: String? = null
    var page: GetProductListPostBean.PageBean? = null
}
