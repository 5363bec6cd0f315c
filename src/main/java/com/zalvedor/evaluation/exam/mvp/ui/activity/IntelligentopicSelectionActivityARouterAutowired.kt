package com.zalvedor.evaluation.exam.mvp.ui.activity

import b.b.a.a.d.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.zalvedor.common.bean.SmartChooseParams

class `IntelligentopicSelectionActivity$$ARouter$$Autowired` : ISyringe {

    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = a_2.c().g(SerializationService::class.java)

        val target: IntelligentopicSelectionActivity = `object` as IntelligentopicSelectionActivity
        // This key must match the @Autowired name on paramsJson. A missing extra leaves null,
        // which initData rejects through !!.
        target.paramsJson = target.intent.getSerializableExtra("arouter_key_smart_choose_params") as com.zalvedor.common.bean.SmartChooseParams?
    }
}
