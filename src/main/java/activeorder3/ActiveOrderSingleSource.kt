/*
 * Supplies active order data as a Single by returning the repository's selectionStream unchanged,
 * with no mapping, error handling or scheduling added.
 */
package activeorder3

import activeorder.usecase.GetActiveOrderDataSingleUseCase
import app.order.model.ActiveOrderData
import app.store.ScreenState2
import io.reactivex.Single

class ActiveOrderSingleSource(
	private val activeOrderDataRepository: ScreenState2
) : GetActiveOrderDataSingleUseCase {
	override fun getActiveOrderSingle(): Single<ActiveOrderData> {
		return activeOrderDataRepository.selectionStream()
	}
}
