package app.lib.common.network.error

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a request's failure into the short message shown to the user.
 */
object ApiErrorMapper {

    @JvmStatic
    fun mapError(e: Throwable): String = when (e) {
        is HttpException -> "Server error (${e.code()})"
        is SocketTimeoutException -> "The request timed out"
        is ConnectException -> "Could not connect to the server"
        is UnknownHostException -> "Network unavailable"
        is JsonParseException, is JSONException, is MalformedJsonException -> "Could not read the server's answer"
        else -> "Request failed"
    }
}
