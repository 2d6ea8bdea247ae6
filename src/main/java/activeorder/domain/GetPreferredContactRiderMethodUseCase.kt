package activeorder.domain

import app.order4.Rider
import app.order3.BaseParcelable
import io.reactivex.Single

/** How the driver reaches the rider: the chat, a known phone, or the phone asked for. */
interface GetPreferredContactRiderMethodUseCase {

    fun getRiderPhone(orderId: String, rider: Rider): Single<out BaseParcelable>
}
