@file:JvmName("ContextExtKt")

package app.click

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalvedor.base.widgets.CustomToast

/**
 * Each helper takes its receiver as the first parameter and hands both arguments on to another
 * call without changing them.
 */
fun Context.getCompactColor(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.getCompactDrawable(resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

fun Fragment.showToast(content: String) {
    // A detached fragment has no activity, so the toast then gets no context
    // The application context is taken from the host activity, so it is null whenever
    // getActivity() returns null.
    val customToast = CustomToast(activity?.applicationContext, content)
    customToast.show()
}

fun Context.showToast(content: String) {
    // This variant passes the given context through as is, with no application-context lookup.
    val customToast = CustomToast(this, content)
    customToast.show()
}

// Kotlin callers also pass the receiver as the first argument; Java sees only the forms above.
@JvmName("getCompactColorOf")
fun getCompactColor(context: Context, resId: Int): Int = context.getCompactColor(resId)

@JvmName("showToastOf")
fun showToast(fragment: Fragment, content: String) = fragment.showToast(content)

@JvmName("showToastOf")
fun showToast(context: Context, content: String) = context.showToast(content)

@JvmName("getCompactDrawableOf")
fun getCompactDrawable(context: Context, resId: Int): Drawable? = context.getCompactDrawable(resId)
