package app.keyboard

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers from the ConnectivityManager's active network.
 */
class NetworkUtils {

    /** True when there is an active network and it is connected. */
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** True when there is an active network that is available. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isAvailable == true
    }

    companion object {
        @JvmField
        val instance = NetworkUtils()
    }
}
