/*
 * Android Application subclass whose onCreate sets up app-wide services in a fixed order: debug
 * off, ARouter, module lifecycles, hidden-API dialog suppression, crash handler, LitePal, storage
 * directories, then Umeng analytics. The public helper methods are each called once from onCreate,
 * and the order there decides which services exist when the next step runs.
 */
package com.zalvedor.evaluation;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.MetaDataUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalvedor.base.base.BaseApplication;
import app.crash.CrashHandler;
import app.gzip.StoragePaths;
import app.module.ModuleLifecycle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.litepal.LitePal;

public final class App extends BaseApplication {
    /**
     * 反射--隐藏弹窗
     */
    public final void disableAPIDialog() {
        // Below API 28 the method returns at once and no reflection is attempted.
        if (Build.VERSION.SDK_INT < 28)
            return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver and returns
            // this process's ActivityThread instance.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting the flag to true makes ActivityThread treat the hidden-API warning as
            // already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // Any reflection failure is printed and swallowed, so onCreate carries on with the
            // remaining steps.
            e.printStackTrace();
        }
    }

    public final void initLitePal() {
        LitePal.initialize(this);
    }

    /**
     * 友盟初始化
     */
    public final void initUM() {
        // The channel comes from the UMENG_CHANNEL meta-data. Init runs before the scenario, log and
        // page-mode settings that follow.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this,MobclickAgent.EScenarioType.E_UM_NORMAL);
        //关闭调试
        UMConfigure.setLogEnabled(false);
        //关闭友盟错误收集
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//选用AUTO页面采集模式
    }

    @Override
    public void onCreate() {
        // The base class setup runs first, before any of this app's services are started.
        super.onCreate();
        setDebug(false);
        // ARouter is initialised before initModules, so routing is ready while the module
        // lifecycles are set up.
        ARouter.init(this);
        //注册所有模块声明周期
        ModuleLifecycle.Companion.getInstance().initModules(this);
        disableAPIDialog();
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());
        initLitePal();
        // Storage directories are created after LitePal and before Umeng, as the last step but
        // one.
        StoragePaths.getInstance().createDirs();
        initUM();
    }
}
