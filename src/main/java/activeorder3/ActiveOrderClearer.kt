/*
 * Implements the OfferReserver clear operation by delegating straight to the repository's clear
 * call.
 */
package activeorder3

import activeorder.usecase.OfferReserver
import app.store.ScreenState2

class ActiveOrderClearer(
	private val activeOrderDataRepository: ScreenState2
) : OfferReserver {

	override fun clearActiveOrder() {
		activeOrderDataRepository.clear()
	}
}
