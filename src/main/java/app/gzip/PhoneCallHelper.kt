package app.gzip

import java.util.Locale

/**
 * The app's helpers for phone, price and sign work; this holds the price split that the
 * subject-choice product pages call.
 */
class PhoneCallHelper {

    companion object {
        /** A price split for display: the whole part, then the point and two decimals (9.9 gives "9" and ".90"). */
        @JvmStatic
        fun splitDecimal(value: Double): Array<String> {
            val text = String.format(Locale.US, "%.2f", value)
            val dot = text.indexOf('.')
            return arrayOf(text.substring(0, dot), text.substring(dot))
        }
    }
}
