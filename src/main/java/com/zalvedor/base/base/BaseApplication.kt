package com.zalvedor.base.base

import android.app.Application
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.ActivityUtils
import kotlin.system.exitProcess

/**
 * The application every module reaches through the companion: the instance, its context, and exit().
 */
open class BaseApplication : Application() {

    var isDebug = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
    }

    companion object {
        @JvmField
        val COMPANION = this

        @JvmStatic
        lateinit var instance: BaseApplication

        @JvmStatic
        lateinit var context: Context

        /** Finishes every activity and ends the process. */
        @JvmStatic
        fun exit(): Nothing {
            ActivityUtils.finishAllActivities()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
}
