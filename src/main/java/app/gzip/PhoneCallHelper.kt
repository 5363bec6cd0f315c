package app.gzip

import java.math.BigDecimal
import java.math.RoundingMode

/** Helpers of the app's screens; here the price arithmetic. */
class PhoneCallHelper {

    companion object {
        /** An amount as its whole part and its two-place fraction: 9.9 gives "9" and ".90". */
        @JvmStatic
        fun splitDecimal(amount: Double): Array<String> {
            val text = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()
            val point = text.indexOf('.')
            return arrayOf(text.substring(0, point), text.substring(point))
        }

        /** A phone number with its middle four digits hidden: 138****0001. */
        @JvmStatic
        fun maskPhoneNumber(phone: String?): String =
            if (phone == null || phone.length < 11) phone ?: "" else phone.substring(0, 3) + "****" + phone.substring(7)

        /** a - b without binary rounding. */
        @JvmStatic
        fun subtractPrecise(a: Double, b: Double): Double = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toDouble()
    }
}
