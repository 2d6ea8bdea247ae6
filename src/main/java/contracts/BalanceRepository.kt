package contracts

import io.reactivex.Completable
import registration.extras.RegistrationAction2

/** Handles the registration chat's work type buttons, delivery or a licence (app.action.delegate.DeliveryLicenceDelegate). */
interface BalanceRepository {

    fun handleDeliveryAction(actionType: RegistrationAction2, messageId: String): Completable
}
