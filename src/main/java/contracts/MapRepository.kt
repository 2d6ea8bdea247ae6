package contracts

import io.reactivex.Completable
import registration.extras.RegistrationAction2

/** Handles the registration chat's self-employed offer buttons (app.action.delegate.SelfEmployedOfferDelegate). */
interface MapRepository {

    fun handleOfferAction(action: RegistrationAction2, messageId: String): Completable
}
