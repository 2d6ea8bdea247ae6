/*
 * Retry action for handlePermissionError that reruns setZoom with the captured zoom.
 */
package app.chat.callbacks

class LoadMapDataAction(
        private val presenter: MapPresenter,
        private val zoom: Float
) : () -> Unit {
    override fun invoke() {
        presenter.setZoom(zoom)
    }
}
