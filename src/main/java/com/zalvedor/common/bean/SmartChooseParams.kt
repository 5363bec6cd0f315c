package com.zalvedor.common.bean

import java.io.Serializable

/** What a practice is drawn from: type 1 a random amount, else the checked knowledge points; of a subject and period. */
class SmartChooseParams : Serializable {
    var type: Int = 0
    var periodId: Int = -1
    var subjectTypeId: Int = 0
    var amount: String? = null
    var knowledgeIds: String? = null
}
