/*
 * Calls the fragment's observeResult under TAG_CAR_WORK_TYPE_FRAGMENT, pairing the given data with
 * a CarWorkTypeSelectedLambda bound to that same data.
 */
package registration.chat

import app.carworktype.CarWorkTypeSharedData as CarWorkTypeItem

class OpenCarWorkTypeSheetLambda(private val fragment: TorsaNoFragment2) : Function1<CarWorkTypeItem, Unit> {
    override fun invoke(data: CarWorkTypeItem) {
        fragment.observeResult("TAG_CAR_WORK_TYPE_FRAGMENT", data, CarWorkTypeSelectedLambda(fragment, data))
    }
}
