/*
 * Logs each request and its response as one structured event, but only when the effective log
 * level allows VERBOSE. The request is sent first and the event is built afterwards, so the
 * returned response is never altered. Request bodies are copied into a buffer, sniffed for plain
 * text, then logged whole or truncated. The response side logs only its code, message, headers,
 * body metadata and whatever parseError yields. headersToMap turns headers into index-keyed
 * entries for the event parameters.
 */
package app.network.interceptors

import app.data.DriverSettings
import app.inject2.LogParams
import app.network.errors.BaseErrorParser
import app.network.interceptor.AbstractErrorInterceptor
import driver.logging.EventLogger
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import ru.zennomex.driver.core.network.exceptions.NetworkException
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.domain.LogLevel as LogLevel2
import java.io.EOFException

class LoggingInterceptor(
    val applicationConfig: DriverSettings,
    val appLogger: EventLogger,
    mapper: BaseErrorParser
) : AbstractErrorInterceptor(mapper) {

    override fun intercept(chain: Interceptor.Chain): Response {
        // driverStatus takes precedence, and the logger's current session level is used only when
        // it is null.
        val logLevel = applicationConfig.driverStatus ?: appLogger.currentSession()
        val request = chain.request()
        // The call is made before any logging, so the event is sent only after a response arrives.
        // An exception from proceed propagates without anything being logged.
        val response = chain.proceed(request)
        if (logLevel.isEnabledFor(LogLevel2.VERBOSE)) {
            // This shadows the outer level, so the "level" entry always carries VERBOSE's int
            // value, not the effective level.
            val logLevel = LogLevel2.VERBOSE
            appLogger.sendEvent(
                "Request ${request.method} ${request.url}",
                LogParams().apply {
                    putString("level", logLevel.intValue.toString())
                    putMap("request_", LogParams().apply {
                        putString("method", request.method)
                        putString("url", request.url.toString())
                        putMap("header_", headersToMap(request.headers))
                        val requestBody = request.body
                        if (requestBody != null) {
                            putString("body_content_type", requestBody.contentType().toString())
                            putString("body_content_length", requestBody.contentLength().toString())
                        }
                        val requestBody1 = request.body
                        val buffer = Buffer()
                        // The body is serialized into a local buffer just for logging. A null body
                        // leaves the buffer empty, with size 0.
                        requestBody1?.writeTo(buffer)
                        val contentLength = buffer.size
                        // The checks run in this order: encoded content first, then a null body,
                        // then an empty one. An encoded body is therefore never read as text, even
                        // when it is non-empty.
                        val bufferContent = if (hasEncodedContent(request.headers)) {
                            NetworkException("[encoded body omitted]")
                        } else if (requestBody1 == null) {
                            NetworkException("[null]")
                        } else if (contentLength == 0L) {
                            NetworkException("[empty body]")
                        } else {
                            val isplainText = try {
                                val prefix = Buffer()
                                // At most 64 bytes are copied for the sniff. For example, a
                                // 10-byte body copies 10 bytes, and a 5000-byte body copies 64.
                                val byteCount = if (buffer.size < 64L) buffer.size else 64L
                                buffer.copyTo(prefix, 0, byteCount)
                                // Up to 16 leading code points are checked for control characters
                                var i = 0
                                var isPlainText = true
                                while (i < 16) {
                                    i++
                                    if (prefix.exhausted()) {
                                        break
                                    }
                                    val codePoint = prefix.readUtf8CodePoint()
                                    // Control characters other than whitespace (such as NUL) mark
                                    // the body as binary, while tabs and newlines are allowed.
                                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                                        isPlainText = false
                                        break
                                    }
                                }
                                isPlainText
                            } catch (e: EOFException) {
                                false
                            }
                            when {
                                !isplainText -> NetworkException("[binary ${contentLength}-byte body omitted]")
                                else -> {
                                    // The charset declared in the content type is used when
                                    // present, otherwise UTF-8.
                                    val charset = requestBody1.contentType()?.charset(UTF8_CHARSET)
                                        ?: UTF8_CHARSET
                                    when {
                                        // The limit counts bytes, not characters. A 2500-byte text
                                        // body logs its first 1000 bytes plus the truncation note,
                                        // while a 1000-byte body is logged whole.
                                        contentLength > BODY_LOG_MAX_LENGTH -> {
                                            val firstMax = buffer.readString(
                                                BODY_LOG_MAX_LENGTH,
                                                charset
                                            )
                                            NetworkException("$firstMax… [body truncated to $BODY_LOG_MAX_LENGTH bytes]")
                                        }
                                        else -> NetworkException(buffer.readString(charset))
                                    }
                                }
                            }
                        }
                        // Every branch above produces a NetworkException only to carry a message,
                        // and its safeMessage becomes the logged body text.
                        putString("body", bufferContent.safeMessage)
                    })
                    putMap("response_", LogParams().apply {
                        putString("code", response.code.toString())
                        putString("message", response.message)
                        putMap("header_", headersToMap(response.headers))
                        val responseBody = response.body
                        if (responseBody != null) {
                            putString(
                                "body_content_length",
                                responseBody.contentLength().toString()
                            )
                            putString("body_content_type", responseBody.contentType().toString())
                        }
                        val error = parseError(response)
                        // The response "body" entry is present only when parseError returns a
                        // non-null result.
                        error?.let { putString("body", it.safeMessage) }
                    })
                },
                ErrorReport.ErrorSource.SERVER
            )
        }
        return response
    }

    /**
     * Each header value becomes its own entry keyed by its position. For example, two values of
     * one name give "0" and "1" entries, each formatted as "name: value". Order follows the
     * multimap's iteration.
     */
    fun headersToMap(headers: Headers): Map<String, String> {
        val result = mutableMapOf<String, String>()
        headers.toMultimap()
            .flatMap { (key, value) -> value.map { key to it } }
            .forEachIndexed { index, (key, value) -> result[index.toString()] = "$key: $value" }
        return result
    }

    private companion object {

        /**
         * A byte cap on the logged request body text, used only by the truncation branch.
         */
        const val BODY_LOG_MAX_LENGTH = 1000L
    }

}
