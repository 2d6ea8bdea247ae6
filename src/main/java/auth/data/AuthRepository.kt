/*
 * Requests an auth code for a driver phone and exposes error messages as an Observable stream of
 * strings.
 */
package auth.data

import io.reactivex.Observable
import io.reactivex.Single
import app.auth.model.AuthRequestCodeResponse
import app.auth.model.DriverPhone

interface AuthRepository {
    fun sendAuthCode(
        phone: DriverPhone
    ): Single<AuthRequestCodeResponse>
    val errorMessages: Observable<String>
}
