package app.order.active

internal class ScreenRefreshHandler(private val fragment: ActiveOrderFragment) : () -> Unit {
    override fun invoke() {
        // Takes no arguments and only redraws the screen's map (MapStateView.reset re-posts its layers).
        this.fragment.mapView?.reset()
    }
}
