/*
 * Replaces the address history in the view model's current camera state with the received list. If
 * no state exists yet, the list is dropped.
 */
package map

import app.address.search.AddressItem

class AddressHistoryUpdater(
    private val viewModel: MapViewModel
) : Function1<List<AddressItem.Address>, Unit> {
    override fun invoke(histories: List<AddressItem.Address>) {
        viewModel.cameraState.d()?.let { state ->
            viewModel.cameraState.k(
                state.copy(
                    searchAddressState = state.searchAddressState.copy(addressHistory = histories)
                )
            )
        }
    }
}
