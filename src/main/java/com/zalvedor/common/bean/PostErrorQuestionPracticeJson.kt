/*
 * A mutable request body; paging starts at page 1 with 10 rows, and the filters default to null,
 * with stageId and subjectId held as Strings.
 */
package com.zalvedor.common.bean

/** Body of errorPractice/queryPracticeRecord. */
class PostErrorQuestionPracticeJson {
    var keyword: String? = null
    var pageNo: Int = 1
    var pageSize: Int = 10
    var stageId: String? = null
    var subjectId: String? = null
}
