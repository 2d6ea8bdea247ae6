/*
 * Turns an OkHttp response into a NetworkException without consuming its body. Subclasses
 * implement intercept and call parseError, which checks rate limiting, then Content-Encoding, then
 * copies and decodes the body and passes the text to the handler.
 */
package app.network.interceptor

import okhttp3.Response as i0_2
import okhttp3.Headers as x_2
import okhttp3.Interceptor as z_2
import app.network.errors.BaseErrorParser
import com.google.gson.JsonParseException
import java.io.EOFException
import java.nio.charset.Charset
import org.json.JSONException
import okio.Buffer as f_2
import ru.zennomex.api.v2.model.ErrorItem
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException

/**
 * cчитает ответы с кодом, отличным от 2++ - ошибками и обрабатывает их
 */
abstract class AbstractErrorInterceptor(val handler: BaseErrorParser) : z_2 {

    /**
     * @return null, если тело ответа не удалось разобрать как JSON, иначе ошибку из ответа
     */
    fun parseError(response: i0_2): NetworkException? {
        // Exceptions built in this method all carry this item, so the HTTP status survives even an
        // unusable body.
        val error = ErrorItem()
        error.code(response.code)

        try {
            // A thrown rate-limit exception is wrapped and returned instead of rethrown, and the
            // body is never read.
            TooManyRequestsException.throwIfTooManyRequests(error.code.toInt(), response.headers)
        } catch (e: TooManyRequestsException) {
            return NetworkException(e.message.toString(), null, e, _errorList = listOf(error))
        }

        if (hasEncodedContent(response.headers)) {
            return NetworkException("[encoded body omitted]", null, null, _errorList = listOf(error))
        }

        val body = response.body!!

        // копируем тело ответа в отдельный буфер
        val source = body.source().peek()
        val content = f_2()
        // Reading through peek buffers the whole body while leaving the original unconsumed, so
        // the response stays usable downstream.
        source.request(Long.MAX_VALUE)
        var byteCount = minOf(Long.MAX_VALUE, source.buffer.size)
        while (byteCount > 0L) {
            val read = source.read(content, byteCount)
            if (read == -1L) {
                throw EOFException()
            }
            byteCount -= read
        }
        val mediaType = body.contentType()
        val string = content.use {
            // The charset comes from the Content-Type parameter, defaulting to UTF-8.
            val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            it.readString(charset).trim()
        }

        if (string.isBlank()) {
            return NetworkException("[empty body]", null, null, _errorList = listOf(error))
        }

        try {
            return handler(string, string, error, response.request.url.toUrl())
        } catch (e: Exception) {

            // Only JSON parse failures yield null; every other exception propagates.
            if (e is JsonParseException || e is JSONException) {
                return null
            }
            throw e
        }
    }

    /**
     * The header check ignores case: an absent header or GZIP gives false, while br gives true.
     */
    fun hasEncodedContent(headers: x_2): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null
                && !contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true)
    }

    companion object {
        @JvmField
        val UTF8_CHARSET: Charset = Charset.forName("UTF-8")
    }
}
