package com.welrirel.mine

import app.base.config.AppFilter
import com.zalvedor.base.base.BaseApplication

/**
 * The mine module's start-up, run by ModuleLifecycle; the module needs nothing set up yet.
 */
class MineModuleInit : AppFilter {
    override fun accepts(baseApplication: BaseApplication): Boolean = true
}
