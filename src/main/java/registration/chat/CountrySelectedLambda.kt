/*
 * Wraps every received country list state in a SelectCountry action and hands it to the fragment's
 * chat view model.
 */
package registration.chat

import registration.countries.model.CountryListState
import app.chat.story.TorsaNoViewModel.Action

class CountrySelectedLambda(
    private val fragment: TorsaNoFragment2,
) : Function1<CountryListState, Unit> {
    override fun invoke(it: CountryListState) {
        fragment.chatViewModel.handleAction(Action.SelectCountry(it))
    }
}
