/*
 * Calls observeResult under TAG_CONFIRM_CITY_FRAGMENT with the city data and a ConfirmCityLambda
 * bound to it.
 */
package registration.chat

import app.city.confirm.ConfirmCitySharedData as CityItem

class ShowConfirmCityLambda(
    private val fragment: TorsaNoFragment2,
) : Function1<CityItem, Unit> {
    override fun invoke(data: CityItem) {
        fragment.observeResult("TAG_CONFIRM_CITY_FRAGMENT", data, ConfirmCityLambda(fragment, data))
    }
}
