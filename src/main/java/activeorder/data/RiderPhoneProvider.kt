/*
 * Chooses how to contact a rider: a chat marker, a phone already on the rider, or a phone fetched
 * for the order, each wrapped in a Single.
 */
package activeorder.data

import app.order3.BaseParcelable
import app.order3.NoneState
import app.order3.Phone as PhoneInfo
import app.order4.Rider
import activeorder.domain.GetPreferredContactRiderMethodUseCase
import app.network3.RequestExecutor as GetRiderPhoneUseCase
import io.reactivex.Single

class RiderPhoneProvider(
    private val getRiderPhoneUseCase: GetRiderPhoneUseCase
) : GetPreferredContactRiderMethodUseCase {

    // Chat takes precedence over a known phone; without either the phone is requested.
    override fun getRiderPhone(orderId: String, rider: Rider): Single<out BaseParcelable> {
        // Read once into a local, so the null check below smart-casts it for PhoneInfo.
        val singlePhone = rider.phone

        return if (rider.chatAvailable) {
            Single.just(NoneState)
        } else if (singlePhone != null) {
            val phoneModel = PhoneInfo(singlePhone)
            Single.just(phoneModel)
        } else {
            // Reached only with chat off and no phone on the rider; a failed fetch fails the
            // returned Single.
            getRiderPhoneUseCase.execute(orderId)
                .map { phone -> PhoneInfo(phone) }
        }
    }
}
