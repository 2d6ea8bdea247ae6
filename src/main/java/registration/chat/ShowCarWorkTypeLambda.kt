/*
 * Calls observeResult with TAG_CAR_WORK_TYPE_FRAGMENT, passing the data and a CarWorkTypeLambda
 * that holds that same data.
 */
package registration.chat

import app.carworktype.CarWorkTypeSharedData as CarWorkTypeItem

class ShowCarWorkTypeLambda(private val fragment: TorsaNoFragment2) : Function1<CarWorkTypeItem, Unit> {
    override fun invoke(data: CarWorkTypeItem) {
        fragment.observeResult("TAG_CAR_WORK_TYPE_FRAGMENT", data, CarWorkTypeLambda(fragment, data))
    }
}
