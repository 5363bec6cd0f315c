package app.gzip

import android.content.Context
import com.zalvedor.common.event.InstallApk
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Locale

/**
 * Helpers shared by the screens: prices, image addresses, file sizes and installing a downloaded
 * package. Callers reach them as PhoneCallHelper.x, PhoneCallHelper.instance.x and
 * PhoneCallHelper.Companion.x.
 */
class PhoneCallHelper {

    companion object {
        @JvmField
        val instance = this

        /** An image path as the server gives it, made absolute against the API's host. */
        @JvmStatic
        fun formatImageUrl(path: String?): String {
            if (path.isNullOrEmpty() || path.startsWith("http")) return path ?: ""
            val base = System.getProperty("evaluation.api.url", "https://exam.example/api/")
            return base.substring(0, base.indexOf('/', base.indexOf("//") + 2)) + "/" + path.trimStart('/')
        }

        /** A price split into its whole part and its two-digit decimals: 9.9 gives ["9", ".90"]. */
        @JvmStatic
        fun splitDecimal(price: Double): Array<String> {
            val text = String.format(Locale.US, "%.2f", price)
            val dot = text.indexOf('.')
            return arrayOf(text.substring(0, dot), text.substring(dot))
        }

        /** Whether the text is a whole number, such as a year. */
        @JvmStatic
        fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

        /** A byte count for people: 1536 gives "1.50KB". */
        @JvmStatic
        fun formatFileSize(size: Long): String = when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
            size < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024)
            else -> String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024)
        }

        /** Hands a downloaded package to the home tab, which installs it (InstallApk). */
        @JvmStatic
        fun installApk(context: Context, apkFile: File) {
            EventBus.getDefault().post(InstallApk(apkFile))
        }
    }
}
