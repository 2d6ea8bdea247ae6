/*
 * Maps each search-view event to exactly one search action for the sheet's view model; the when is
 * exhaustive over the three event types.
 */
package address.selector

import addressselector.search.AddressSearchView.AddressSearchEvent
import app.address.AddressAction
import app.address.search.SearchAddressEvent
import app.sheet2.postDelayedUntilDetached
import app.ui.hideKeyboardWhenFocused

class ViewEventHandler(
    private val sheet: AddressSelectorFragment,
) : (AddressSearchEvent) -> Unit {
    override fun invoke(event: AddressSearchEvent) {
        with(sheet) {
            viewModel.handleAction(
                when (event) {
                    is AddressSearchEvent.TextChanged -> SearchAddressEvent.AddressQueryUpdated(event.text)
                    is AddressSearchEvent.SuggestClicked -> SearchAddressEvent.SuggestClicked(event.suggest, event.analytic)
                    is AddressSearchEvent.AddressClicked -> SearchAddressEvent.AddressClicked(event.address, event.analytic)
                }
            )
            // For a picked address only: hide the keyboard, collapse the sheet 200 ms later if the
            // view still exists, and move to the address location.
            if (event is AddressSearchEvent.AddressClicked) {
                activity.hideKeyboardWhenFocused()
                view?.postDelayedUntilDetached(200L, CollapseSheetAction(sheet))
                featureMediator.onResult(AddressAction.MoveToLocation(event.address.location))
            }
        }
    }
}
