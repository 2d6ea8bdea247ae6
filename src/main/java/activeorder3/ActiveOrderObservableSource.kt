/*
 * Exposes active order data as an Observable by returning the repository's itemsStream unchanged,
 * with no mapping, caching or scheduling added here.
 */
package activeorder3

import activeorder.usecase.GetActiveOrderDataUseCase
import app.order.model.ActiveOrderData
import app.store.ScreenState2
import io.reactivex.Observable

class ActiveOrderObservableSource(
	private val activeOrderDataRepository: ScreenState2
) : GetActiveOrderDataUseCase {
	override fun getActiveOrderObservable(): Observable<ActiveOrderData> {
		return activeOrderDataRepository.itemsStream()
	}
}
