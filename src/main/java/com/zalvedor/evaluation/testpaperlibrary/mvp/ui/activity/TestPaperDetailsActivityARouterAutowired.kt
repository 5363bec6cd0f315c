/*
 * Fills TestPaperDetailsActivity's routed fields from its launch intent when ARouter injects the
 * activity.
 */
package com.zalvedor.evaluation.testpaperlibrary.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TestPaperDetailsActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null


    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as TestPaperDetailsActivity
        // Each extra falls back to the field's current value, so a missing product id leaves
        // mProductId at 0.
        substitute.mProductId = substitute.intent.getIntExtra("arouter_key_product_id", substitute.mProductId)
        substitute.mWhereFrom = substitute.intent.getIntExtra("where_from_detail", substitute.mWhereFrom)
    }
}
