/*
 * Forwards each country list state it receives to the fragment's chat view model, wrapped in a
 * SelectCountry action.
 */
package registration.chat

import registration.countries.model.CountryListState
import app.chat.story.TorsaNoViewModel.Action

class CountrySelectedHandler(
    private val fragment: TorsaNoFragment2,
) : Function1<CountryListState, Unit> {
    override fun invoke(it: CountryListState) {
        fragment.chatViewModel.handleAction(Action.SelectCountry(it))
    }
}
