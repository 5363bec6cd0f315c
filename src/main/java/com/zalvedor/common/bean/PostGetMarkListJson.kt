package com.zalvedor.common.bean

/** Body of the error-book and marked-question lists; keyword and questionType are left out when unset. */
class PostGetMarkListJson {
    var subjectId: Int = 0
    var keyword: String? = null
    var questionType: Int = 0
    var pageNo: Int = 1
    var pageSize: Int = 10
}
