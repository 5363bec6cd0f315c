package app.gzip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zalvedor.base.base.BaseApplication
import java.math.BigDecimal
import java.math.RoundingMode

/** Price, colour, view and phone helpers (only the members the library screens call). */
class PhoneCallHelper {

    /** Tells plain numbers from other text. */
    object PriceFormatter {
        @JvmStatic
        fun isNumeric(text: String): Boolean = text.isNotEmpty() && text.all { it.isDigit() }
    }

    companion object {
        @JvmField
        val instance = this

        /** Splits a price into its whole part and its two decimals with the point: 9.9 gives "9" and ".90". */
        @JvmStatic
        fun splitDecimal(value: Double): Array<String> {
            val text = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
            val point = text.indexOf('.')
            return arrayOf(text.substring(0, point), text.substring(point))
        }

        /** The colour resource with its alpha replaced (0 to 255). */
        @JvmStatic
        fun colorWithAlpha(colorRes: Int, alpha: Int): Int {
            val color = ContextCompat.getColor(BaseApplication.context, colorRes)
            return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        }

        /** The view's height, measured now if it has not been laid out yet. */
        @JvmStatic
        fun getMeasuredHeight(view: View): Int {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredHeight
        }

        /** A server file path as a full address. */
        @JvmStatic
        fun toAbsoluteUrl(path: String): String = "https://exam.example/$path"

        /** Dials the service number once the call permission is granted; asks for it first. */
        @JvmStatic
        fun requestCallPermission(activity: Activity) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                val number = activity.getString(com.zalvedor.evaluation.R.string.service_phone)
                activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")))
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 1)
            }
        }
    }
}
