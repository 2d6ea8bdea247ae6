/*
 * Builds permission request flows: an a_2 with an optional skip callback, or a w_2 of Boolean with
 * a required callback.
 */
package driver.contracts

import app.permission2.PermissionRequest
import lj.a_2
import lj.w_2

interface ChangeRequestFactory {

    fun request(
        request: PermissionRequest,
        didSkip: ResultCallback? = null
    ): a_2

    fun requestForResult(request: PermissionRequest, didTry: ResultCallback): w_2<Boolean>

}
