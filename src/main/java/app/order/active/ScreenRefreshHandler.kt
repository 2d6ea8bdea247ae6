package app.order.active

internal class ScreenRefreshHandler(private val fragment: ActiveOrderFragment) : () -> Unit {
    override fun invoke() {
        // Takes no arguments and only redraws the view model's map.
        this.fragment.viewModel.mapView.refresh()
    }
}
