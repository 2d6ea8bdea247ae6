/*
 * Gives each request an X-Request-ID header built from an MD5 digest of the repository's title,
 * its subtitle and the current time in milliseconds. When MD5 is unavailable, the header falls
 * back to the raw timestamp.
 */
package app.network.interceptors

import app.ui.texts.LocalizedTexts
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthRequestIdInterceptor(val authDataRepository: LocalizedTexts) : Interceptor {

    public override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request
        var hexString: String?
        originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val timestamp = System.currentTimeMillis()
        // The Long is appended as decimal digits, so title "a", subtitle "b" and time 1700 give
        // "ab1700".
        val hashSource = authDataRepository.title + authDataRepository.subtitle + timestamp
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val byteArray = hashSource.toByteArray(Charsets.UTF_8)
            messageDigest.update(byteArray)
            val bytes = messageDigest.digest()
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking with 0xFF turns each signed byte into 0 to 255. There is no zero
                // padding, so 0x0A becomes "a" and 0xFF becomes "ff", and the result can be
                // shorter than 32 characters.
                sb.append(Integer.toHexString(b.toInt() and 0xFF))
            }
            hexString = sb.toString()
        } catch (exception: NoSuchAlgorithmException) {
            Logger2.appLogger.reportError(
                Exception("MD5 conversion problem", exception)
            )
            hexString = null
        }

        val value = hexString ?: timestamp.toString()
        builder.header("X-Request-ID", value)

        return chain.proceed(builder.build())
    }
}
