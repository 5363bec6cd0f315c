package com.zalvedor.evaluation.exam.mvp.utils

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Where the career-planning screens go back to: the main screen, found by name as the other
 * modules find it.
 */
object ExamNavigator {

    /** Back to the main screen's current tab, closing the screens above it. */
    @JvmStatic
    fun toHome(activity: Activity) {
        val intent = Intent(activity, Class.forName("com.welrirel.main.mvp.ui.activity.MainActivity"))
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
        activity.finish()
    }

    /** Back to the screen the test was opened from. */
    @JvmStatic
    fun navigateToParentTest(activity: Activity) {
        activity.finish()
    }

    /** To the login screen, as from an exam (38), when the session ran out. */
    @JvmStatic
    fun navigateToLogin(activity: Activity) {
        ARouter.getInstance().build("/mine/LoginRegister").withInt("arouter_key_from_exam_to_login", 38)
            .greenChannel().navigation(activity)
    }
}
