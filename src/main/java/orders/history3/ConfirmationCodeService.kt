/*
 * Declares an Rx call that confirms a code for a list of order strings, with a destructionVolume
 * flag.
 */
package orders.history3

import io.reactivex.Observable
import ru.zennomex.api.v3.model.ConfirmationCodeResponse

internal interface ConfirmationCodeService {
    fun confirmCode(orders: List<String>, destructionVolume: Boolean): Observable<ConfirmationCodeResponse>
}
