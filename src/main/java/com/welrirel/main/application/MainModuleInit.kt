package com.welrirel.main.application

import app.base.config.AppFilter
import com.zalvedor.base.base.BaseApplication

/**
 * The main module's start-up, run by ModuleLifecycle; the module needs nothing set up yet.
 */
class MainModuleInit : AppFilter {
    override fun accepts(baseApplication: BaseApplication): Boolean = true
}
