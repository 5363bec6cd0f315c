package app.gzip

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Helpers the screens share: the salted password digest and the SMS request signature (the salt and
 * the signing key are settings, the system properties below, which the server reads by the same
 * rule), image urls, prices, sizes, the service call. Callers reach it as PhoneCallHelper.x,
 * .instance.x, .Companion.x, .COMPANION.x and .INSTANCE.x.
 */
object PhoneCallHelper {
    const val SALT_PROPERTY = "evaluation.password.salt"
    const val SIGN_KEY_PROPERTY = "evaluation.sms.key"
    const val SERVICE_PHONE_PROPERTY = "evaluation.service.phone"

    @JvmField val instance = this
    @JvmField val Companion = this
    @JvmField val COMPANION = this

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    /** The password as it is sent: md5 of the password followed by the salt. */
    @JvmStatic
    fun md5Salted(password: String): String = md5(password + System.getProperty(SALT_PROPERTY, ""))

    /** The signature of an SMS code request: md5 of phone, type and the signing key. */
    @JvmStatic
    fun generateSign(phone: String, type: Int): String = md5(phone + type + System.getProperty(SIGN_KEY_PROPERTY, ""))

    /** A server path made absolute against the server's address; absolute urls stay. */
    @JvmStatic
    fun toAbsoluteUrl(path: String?): String {
        if (path.isNullOrEmpty() || path.startsWith("http")) return path ?: ""
        val base = System.getProperty("evaluation.api.url", "https://exam.example/api/")
        return base.trimEnd('/') + "/" + path.trimStart('/')
    }

    @JvmStatic
    fun formatImageUrl(path: String?): String = toAbsoluteUrl(path)

    /** The whole part of a price and its decimal part with the point (".90"). */
    @JvmStatic
    fun splitDecimal(value: Double): Array<String> {
        val parts = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ROOT)).format(value).split(".")
        return arrayOf(parts[0], "." + parts[1])
    }

    @JvmStatic
    fun subtractPrecise(a: Double, b: Double): Double = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toDouble()

    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isDigit() }

    /** 13812345678 as 138****5678. */
    @JvmStatic
    fun maskPhoneNumber(phone: String?): String =
        if (phone == null || phone.length < 11) phone ?: "" else phone.substring(0, 3) + "****" + phone.substring(7)

    @JvmStatic
    fun formatFileSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> DecimalFormat("0.00").format(size / 1024.0) + "KB"
        else -> DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "MB"
    }

    @JvmStatic
    fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    /** Calls customer service (the number is a setting), asking for the call permission first. */
    @JvmStatic
    fun requestCallPermission(activity: Activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 1)
            return
        }
        activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + System.getProperty(SERVICE_PHONE_PROPERTY, ""))))
    }

    /** The colour resource with the given alpha (0-255). */
    @JvmStatic
    fun colorWithAlpha(colorRes: Int, alpha: Int): Int {
        val color = ContextCompat.getColor(com.zalvedor.base.base.BaseApplication.instance, colorRes)
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    @JvmStatic
    fun getMeasuredHeight(view: View): Int {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return view.measuredHeight
    }

    object PriceFormatter {
        @JvmStatic
        fun isNumeric(text: String?): Boolean = PhoneCallHelper.isNumeric(text)
    }
}
