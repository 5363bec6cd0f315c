/*
 * ARouter calls this injector with the activity. It fetches the SerializationService and reads the
 * extra under arouter_key_smart_choose_params into paramsJson.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalvedor.common.bean.SmartChooseParams

class `IntelligentopicSelectionActivity$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val target: IntelligentopicSelectionActivity = `object` as IntelligentopicSelectionActivity
        // The cast gives null when the extra is missing and throws for any other type.
        target.paramsJson = target.intent.getSerializableExtra("arouter_key_smart_choose_params") as com.zalvedor.common.bean.SmartChooseParams?
    }
}
