/*
 * Answers whether an active order exists by delegating to the repository's isEnabled check.
 */
package activeorder3

import activeorder.usecase.OfferDelivery
import app.store.ScreenState2

class ActiveOrderChecker(
	private val activeOrderDataRepository: ScreenState2
) : OfferDelivery {
	override val hasActiveOrder: Boolean
		get() = activeOrderDataRepository.isEnabled()
}
