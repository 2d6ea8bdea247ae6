/*
 * Sends the driver's phone to the auth API and turns the first HTTP response into an
 * AuthRequestCodeResponse. A successful body gives the next-code time. An error body is parsed
 * through ApiResponseParser into a time and a DriverError. A missing body, or a body that can't be
 * parsed, becomes an error of the returned Single.
 */
package auth.data

import app.network.api.AuthApi
import api.response2.ApiResponseParser
import jk.c_2
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import ru.zennomex.api.v3.model.AuthErrorResponse
import ru.zennomex.api.v3.model.AuthResponse
import ru.zennomex.api.v3.model.Phone
import app.auth.model.DriverError
import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone

class AuthRepositoryImpl(
    private val authApi: AuthApi,
    val responseHandler: ApiResponseParser
) : AuthRepository {

    private val errorSubject = c_2<String>()

    /**
     * Callers get errorSubject through hide(), as an Observable rather than the subject itself.
     */
    override val errorMessages: Observable<String>
        get() = errorSubject.hide()

    /** The last full phone (prefix and number) a code was requested for. */
    @JvmField
    val phoneSubject: io.reactivex.subjects.BehaviorSubject<String> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Copies prefix, number and country into a new Phone request. firstOrError keeps only the
     * first Response, and an empty stream fails the Single. Exceptions thrown inside map become
     * the Single's onError.
     */
    override fun sendAuthCode(phone: DriverPhone): Single<AuthRequestCodeResponse> {
        return authApi.sendAuthCode(
            Phone().apply {
                prefix = phone.prefix
                number = phone.number
                country = phone.country
            }
        )
            .firstOrError()
            .map { toModel(it) }
    }

    /** A success gives the next-code time; an error body gives it (0 when missing) with the error. */
    private fun toModel(response: Response<AuthResponse>): AuthRequestCodeResponse {
        // A null body throws, and so does a null nextCodeTime through the non-null assertion; both
        // surface as errors of sendAuthCode.
        if (response.isSuccessful) {
            val body = response.body() ?: throw Exception("Failed to parse AuthResponse body")
            return AuthRequestCodeResponse(body.nextCodeTime!!)
        }
        // Any non-2xx response lands here. For example, a 4xx body with an error but no
        // nextCodeTime yields time 0 plus DriverError(code, message).
        val error = responseHandler.parse<AuthErrorResponse>(response, AuthError().type)
            ?: throw Exception("Failed to parse AuthErrorResponse exception")
        return AuthRequestCodeResponse(error.nextCodeTime ?: 0L, DriverError(error.error.code, error.error.message))
    }
}
