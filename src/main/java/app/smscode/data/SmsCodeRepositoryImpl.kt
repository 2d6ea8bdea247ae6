package app.smscode.data

import api.response2.ApiResponseParser
import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverError
import app.auth.model.DriverPhone
import app.locale.LocaleSource
import app.network.api.AuthApi
import app.orders.api.OrderRepository
import app.security.SecurityApi
import auth.AuthPreferenceUseCase
import auth.data.AuthError
import auth.verification.SubmitCodeErrorCallback
import com.google.gson.Gson
import com.google.gson.JsonParseException
import lj.w_2
import ru.zennomex.api.v3.model.AuthErrorResponse
import ru.zennomex.api.v3.model.Phone
import ru.zennomex.api.v3.model.SubmitCode
import ru.zennomex.api.v3.model.SubmitCodeErrorResponse
import ru.zennomex.api.v3.model.SubmitCodeResponse
import sms.state.SubmitSmsCodeResponse
import ru.zennomex.security.network.SubmitCode as SecureSubmitCode

/**
 * The SMS code at the V3 server: asks for it again (auth/code/resend) and submits it, either to
 * auth/code/submit or through the security library, which signs and sends the request itself.
 * A submit answers with the token, or with the error and the tries left.
 */
class SmsCodeRepositoryImpl(
    private val authApi: AuthApi,
    private val responseHandler: ApiResponseParser,
    internal val securityApi: SecurityApi,
    private val authPreferences: AuthPreferenceUseCase,
    private val localeSource: LocaleSource,
    internal val deviceId: String,
    internal val gson: Gson,
    private val responseParser: ApiResponseParser
) : OrderRepository {

    override fun fetchActiveOrder(driverPhone: DriverPhone): w_2<AuthRequestCodeResponse> =
        w_2.of(authApi.resendAuthCode(phone(driverPhone)).firstOrError().map { response ->
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception("Failed to parse AuthResponse body")
                AuthRequestCodeResponse(body.nextCodeTime)
            } else {
                val error = responseHandler.parse<AuthErrorResponse>(response, AuthError().type)
                    ?: throw Exception("Failed to parse AuthErrorResponse exception")
                AuthRequestCodeResponse(error.nextCodeTime, DriverError(error.error.code, error.error.message))
            }
        })

    /** The secure submit: the security library sends it and hands back the server's JSON. */
    override fun fetchOrder(activeOrderId: String, driverPhone: DriverPhone): w_2<SubmitSmsCodeResponse> =
        w_2.of(io.reactivex.Single.fromCallable {
            val request = SecureSubmitCode(
                advertise = authPreferences.getAdvertisingId(),
                code = activeOrderId,
                gcm = authPreferences.getToken(),
                phone = phone(driverPhone)
            )
            val json = securityApi.driverAppLogin(request, deviceId)
            val token = parse(json, SubmitCodeResponse::class.java)?.token
            if (token != null) {
                SubmitSmsCodeResponse(token)
            } else {
                val error = parse(json, SubmitCodeErrorResponse::class.java)
                if (error?.tryCountLeft == null || error.error == null) {
                    throw Exception("Failed to parse SubmitCodeErrorResponse exception")
                }
                SubmitSmsCodeResponse(null, error.tryCountLeft, DriverError(error.error.code, error.error.message))
            }
        })

    override fun fetchOrderSummary(activeOrderId: String, driverPhone: DriverPhone): w_2<SubmitSmsCodeResponse> =
        w_2.of(authApi.submitAuthCode(SubmitCode().code(activeOrderId).phone(phone(driverPhone))).firstOrError().map { response ->
            if (response.isSuccessful) {
                val body = response.body() ?: throw Exception("Failed to parse SubmitCodeResponse body")
                SubmitSmsCodeResponse(body.token)
            } else {
                val error = responseParser.parse<SubmitCodeErrorResponse>(response, SubmitCodeErrorCallback().type)
                    ?: throw Exception("Failed to parse SubmitCodeErrorResponse exception")
                SubmitSmsCodeResponse(null, error.tryCountLeft, DriverError(error.error.code, error.error.message))
            }
        })

    private fun <T> parse(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }

    private fun phone(phone: DriverPhone) = Phone().apply {
        prefix = phone.prefix
        number = phone.number
        country = phone.country
    }
}
