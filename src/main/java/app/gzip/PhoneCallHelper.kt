package app.gzip

import java.math.BigDecimal
import java.math.RoundingMode

/** Price and number helpers (only the members the library screens call). */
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
    }
}
