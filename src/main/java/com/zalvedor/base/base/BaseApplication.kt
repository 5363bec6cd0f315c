package com.zalvedor.base.base

import android.app.Application
import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.ActivityUtils
import com.danikula.videocache.HttpProxyCacheServer
import kotlin.system.exitProcess

/**
 * The application every module reaches through the companion: the instance, its context, and exit().
 */
open class BaseApplication : Application() {

    var isDebug = false

    private var proxy: HttpProxyCacheServer? = null

    /** The cache proxy that audio is played through. */
    fun getProxy(): HttpProxyCacheServer = proxy ?: HttpProxyCacheServer(this).also { proxy = it }

    override fun onCreate() {
        super.onCreate()
        instance = this
        self = this
        context = applicationContext
    }

    companion object {
        @JvmField
        val COMPANION = this

        @JvmStatic
        lateinit var instance: BaseApplication

        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        lateinit var self: BaseApplication

        /** Finishes every activity and ends the process. */
        @JvmStatic
        fun exit(): Nothing {
            ActivityUtils.finishAllActivities()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
}
