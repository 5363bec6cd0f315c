package com.zalvedor.base.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The base of every screen: the layout from attachLayoutRes(), then initView(), initData() and start().
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The log tag: the screen's class name. */
    val tag: String = javaClass.simpleName

    lateinit var mContext: Context

    fun getContext(): Context = mContext

    abstract fun attachLayoutRes(): Int

    open fun initView() {
    }

    abstract fun initData()

    /** A second data step, run after initData(). */
    open fun initData2() {
    }

    open fun start() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(attachLayoutRes())
        ARouter.getInstance().inject(this)
        beforeInitView()
        initView()
        initData()
        initData2()
        start()
    }

    /** Runs after the layout is set and before initView(). */
    open fun beforeInitView() {
    }
}
