/*
 * A lazily built singleton that creates each class named by ModuleInitList through reflection and
 * passes the application to its AppFilter.accepts. A class that fails is logged and skipped, so
 * later modules still run.
 */
package app.module

import app.base.config.AppFilter
import com.zalvedor.base.base.BaseApplication

class ModuleLifecycle {
    companion object {
        val instance: ModuleLifecycle by lazy { ModuleLifecycleHolder.defaultConfig }
    }
    private object ModuleLifecycleHolder {
        val defaultConfig = ModuleLifecycle()
    }
    // 反射创建各模块的初始化类并交给它们初始化
    fun initModules(application: BaseApplication) {
        for (s in ModuleInitList.getModuleInitClasses()) {
            try {
                (Class.forName(s).newInstance() as AppFilter).accepts(application)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
