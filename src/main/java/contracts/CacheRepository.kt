package contracts

import io.reactivex.Completable
import registration.extras.RegistrationAction2

/**
 * Handles the registration chat's tax-app buttons (app.action.delegate.TaxAppRegistrationDelegate); isBack tells
 * a step back from a step forward.
 */
interface CacheRepository {

    fun handleTaxAppAction(action: RegistrationAction2, isBack: Boolean, messageId: String): Completable
}
