/*
 * Injects ScoreActivity's report id from its launch intent: inject casts the given object and
 * reads the int extra stored under the key named in mReportId's Autowired annotation.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScoreActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ScoreActivity
        // getIntExtra falls back to the field's current value, so a missing extra leaves mReportId
        // at 0.
        substitute.mReportId = substitute.intent.getIntExtra("arouter_key_report_id",substitute.mReportId)
    }
}
