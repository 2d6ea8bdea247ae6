package app.network.interceptor

import ap.i0_2
import ap.z_2
import app.network.errors.BaseErrorParser
import app.network.wrapNetworkErrors

class ResponseValidatingInterceptor(handler: BaseErrorParser) : AbstractErrorInterceptor(handler) {

    override fun a(chain: z_2.a_2): i0_2 = wrapNetworkErrors {
        val request = chain.d()
        val response = chain.a(request)

        // A null result or a code within 200..299 returns the response unchanged.
        val error = parseError(response)
        if (error != null && error.errorCode !in 200..299) {
            throw error
        } else {
            response
        }
    }
}
