/*
 * Fills four int fields of a ConfirmReportOrderActivity from the launching intent: product, test
 * paper, record and origin. Each read passes the field's existing value as the fallback, so an
 * absent extra keeps what the field already held.
 */
package com.welrirel.mine.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfirmReportOrderActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw.
        var substitute = target as ConfirmReportOrderActivity
        substitute.mProductId = substitute.intent.getIntExtra("arouter_key_product_id", substitute.mProductId)
        substitute.mTestPaperId = substitute.intent.getIntExtra("arouter_key_test_paper_id", substitute.mTestPaperId)
        // mRecordId is read from the extra keyed for the report id.
        substitute.mRecordId = substitute.intent.getIntExtra("arouter_key_report_id", substitute.mRecordId)
        substitute.mWhereFrom = substitute.intent.getIntExtra("arouter_key_where_from_confirm_report_order", substitute.mWhereFrom)
    }
}
