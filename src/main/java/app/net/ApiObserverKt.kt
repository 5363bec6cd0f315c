/*
 * Subscribes an API call with the shared ObservableFactory transformer and RetryWithDelay, then
 * routes the outcome to an optional BaseView and DisposableView. onSubscribe registers the
 * disposable and, when there is no network, shows a tip. onNext branches on the bean's statusCode
 * string: it delivers results to onSuccess, or for session codes resets the user, posts
 * LogOutSuccess and offers a re-login dialog. Errors are mapped by ApiErrorMapper and shown
 * through showError.
 */
@file:JvmName("ApiObserverKt")

package app.net

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.keyboard.NetworkUtils
import app.ui.base.BaseView
import app.ui.base.DisposableView
import app.base.config.StringResources
import app.module.UserConfig
import app.lib.common.network.error.ApiErrorMapper
import app.network.retry.RetryWithDelay
import app.rx.ObservableFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.zalvedor.base.base.BaseApplication
import com.zalvedor.base.bean.LogOutSuccess
import com.zalvedor.common.bean.BaseBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Subscribes with the shared transformer and retry, dispatching the result by its status code.
 *
 * @param onSuccess    called with the result for the success codes
 */
fun <T : BaseBean> Observable<T>.subscribeSafely(
    disposableView: DisposableView?,
    baseView: BaseView?,
    hideLoadingOnSubscribe: Boolean,
    onSuccess: (T?) -> Unit
) {
    this
        .compose(ObservableFactory.create())
        .retryWhen(RetryWithDelay())
        .subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                if (hideLoadingOnSubscribe)
                    baseView?.hideLoading()
                // The disposable is registered before the network check, so the caller holds it
                // even on the no-network path.
                disposableView?.addDisposable(d)
                if (!NetworkUtils.instance.isNetworkAvailable(BaseApplication.instance)) {
                    baseView?.showMessage(BaseApplication.instance.resources.getString(StringResources.network_unavailable_tip))
                    // This calls the observer's own onComplete, which only switches the view back
                    // to content; the subscription is not disposed here.
                    onComplete()
                }
            }

            override fun onNext(t: T) {
                // Codes are compared as strings. Any code not listed falls to the else branch,
                // which shows the content and errorMsg without calling onSuccess.
                when (t.statusCode) {
                    "0", "60002", "10034", "40013" -> {
                        onSuccess(t)
                    }
                    "500", "10029" -> {
                        // For these codes the result is still delivered first, and then errorMsg
                        // is shown as a message.
                        onSuccess(t)
                        baseView?.showMessage(t.errorMsg)
                    }
                    "40011" -> {
                        onSuccess(t)
                        baseView?.showMessage(t.errorMsg)
                    }
                    "10012", "10013", "10112" -> {
                        //重置全局登录用户信息
                        UserConfig.instance.reset()
                        // The logout is posted before any dialog, so subscribers are told even
                        // when MainActivity is on top and no dialog appears.
                        EventBus.getDefault().post(LogOutSuccess())
                        //提示重新登录
                        val mainActivityClass =
                            Class.forName("com.welrirel.main.mvp.ui.activity.MainActivity")
                        val examActivityClass =
                            Class.forName("com.zalvedor.evaluation.exam.mvp.ui.activity.ExamActvityActivity")
                        // The activity list is captured now. The cancel button later finishes only
                        // the activities open at this moment, leaving MainActivity.
                        val activities = com.blankj.utilcode.util.ActivityUtils.getActivityList()
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                        // No dialog is shown when MainActivity is on top. Otherwise the top
                        // activity is cast to AppCompatActivity to host the dialog.
                        if (activity.javaClass != mainActivityClass) {
                            MessageDialog.show(
                                activity as AppCompatActivity,
                                "警告",
                                "您的账号在其他地方登录，若非本人操作及时修改密码",
                                "重新登录",
                                "取消"
                            )
                                .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                                        // The extra is 38 when the top activity was the exam
                                        // activity and 40 otherwise. Both branches open the same
                                        // route.
                                        if (activity.javaClass == examActivityClass) {
                                            ARouter.getInstance()
                                                .build("/mine/LoginRegister")
                                                .withInt("arouter_key_from_exam_to_login", 38)
                                                .greenChannel()
                                                .navigation(activity)
                                        } else {
                                            ARouter.getInstance()
                                                .build("/mine/LoginRegister")
                                                .withInt("arouter_key_from_exam_to_login", 40)
                                                .greenChannel()
                                                .navigation(activity)
                                        }
                                        return false
                                    }
                                })
                                .setOnCancelButtonClickListener(object : OnDialogButtonClickListener {
                                    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                                        for (activity in activities) {
                                            if (mainActivityClass != activity.javaClass) {
                                                activity.finish()
                                            }
                                        }
                                        return false
                                    }
                                })
                                .setButtonOrientation(LinearLayout.HORIZONTAL)
                        }

                    }
                    else -> {
                        // Unknown codes restore the content view, since onSuccess is not called to
                        // do it.
                        baseView?.showContent()
                        baseView?.showMessage(t.errorMsg)
                    }
                }
            }

            // Only errors that pass through the retryWhen stage arrive here. The view returns to
            // content before the mapped error is shown.
            override fun onError(e: Throwable) {
                baseView?.showContent()
                baseView?.showError(ApiErrorMapper.mapError(e))
            }

            override fun onComplete() {
                // This runs on normal completion and also on the no-network path in onSubscribe,
                // so showContent may be called twice.
                baseView?.showContent()
            }
        })
}
