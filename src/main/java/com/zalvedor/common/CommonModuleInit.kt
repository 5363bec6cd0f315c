package com.zalvedor.common

import app.base.config.AppFilter
import com.blankj.utilcode.util.Utils
import com.zalvedor.base.base.BaseApplication

/**
 * The common module's start-up, run by ModuleLifecycle: the utility library every module calls.
 */
class CommonModuleInit : AppFilter {
    override fun accepts(baseApplication: BaseApplication): Boolean {
        Utils.init(baseApplication)
        return true
    }
}
