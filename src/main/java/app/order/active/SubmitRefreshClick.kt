/*
 * Forwards a submit refresh click to the arrival view model as a Unit event.
 */
package app.order.active

class SubmitRefreshClick(private val fragment: DeliveryOrderFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.arrivalViewModel.submitRefreshClicks.setValue(Unit)
    }
}
