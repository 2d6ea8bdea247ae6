/*
 * Declares a contract that takes three strings and yields an auth request-code response wrapped in
 * w_2.
 */
package app.contracts2

import app.auth.model.AuthRequestCodeResponse
import lj.w_2

interface RequestLoader {
    fun requestResult(city: String, value: String, excluded: String): w_2<AuthRequestCodeResponse>
}
