/*
 * Turns any request failure into one fixed message, chosen by the exception's type. Only an
 * HttpException adds detail, namely its status code.
 */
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

    /**
     * The branches are checked in order against e itself, not its cause. A wrapped or unlisted
     * throwable therefore gets the generic last message.
     */
    @JvmStatic
    fun mapError(e: Throwable): String = when (e) {
        is HttpException -> "服务器错误(${e.code()})"
        is SocketTimeoutException -> "请求超时"
        is ConnectException -> "连接服务器失败"
        is UnknownHostException -> "网络不可用"
        is JsonParseException, is JSONException, is MalformedJsonException -> "数据解析错误"
        else -> "请求失败"
    }
}
