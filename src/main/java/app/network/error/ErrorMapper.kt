/*
 * Converts any Throwable raised around a network call into the HttpException type, so callers
 * handle one error shape. The extension function does the work: it tests the throwable's class,
 * then builds an HttpException from a numeric code, a message looked up in
 * HttpUtils.errorMessages(), the original throwable as cause, and a flag. ErrorMapper only
 * forwards to that function.
 */
package app.network.error

import android.net.ParseException
import cn.bratetia.http.exception.HttpException
import cn.bratetia.http.utils.HttpUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

/**
 * For callers that name the mapping as ErrorMapper.toApiError(throwable).
 */
object ErrorMapper {
    @JvmStatic
    fun toApiError(throwable: Throwable): HttpException = throwable.toApiError()
}

/**
 * Branches are tested top to bottom and the first match wins; for example, a ConnectException,
 * which is also a SocketException, lands in the 4098 branch.
 */
fun Throwable.toApiError(): HttpException {
    // Errors already of the target type pass through unchanged, so mapping twice keeps the first
    // code.
    if (HttpUtils.isHttpException(this)) {
        return this as HttpException
    } else if (this is retrofit2.HttpException || this is ConnectException || this is SocketException) {
        return HttpException(
            4098,
            HttpUtils.errorMessages()[4098],
            this,
            false
        )
    } else if (this is JsonParseException || this is JSONException || this is JsonSyntaxException || this is JsonIOException
        || this is NotSerializableException || this is ParseException
    ) {
        // Parse and serialization failures from Gson, org.json and android.net all share code
        // 4097.
        return HttpException(
            4097,
            HttpUtils.errorMessages()[4097],
            this,
            true
        )
    } else if (this is ClassCastException) {
        return HttpException(
            4103,
            HttpUtils.errorMessages()[4103],
            this,
            true
        )
    } else if (this is SSLHandshakeException) {
        return HttpException(
            4100,
            HttpUtils.errorMessages()[4099],
            this,
            true
        )
    } else if (this is ConnectTimeoutException || this is SocketTimeoutException) {
        return HttpException(
            4101,
            HttpUtils.errorMessages()[4101],
            this,
            true
        )
    } else if (this is UnknownHostException) {
        return HttpException(
            4105,
            HttpUtils.errorMessages()[4105],
            this,
            false
        )
    } else if (this is NullPointerException) {
        return HttpException(
            4106,
            HttpUtils.errorMessages()[4106],
            this,
            false
        )
    } else {
        // 未知错误
        return HttpException(4096, this.message, this, false)
    }
}
