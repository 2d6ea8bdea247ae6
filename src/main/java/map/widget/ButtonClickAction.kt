package map.widget

/**
 * A confirmed single tap on the floating button: back to the app, or to the order its message is
 * about (the presenter decides).
 */
class ButtonClickAction(val manager: OverlayWidgetManager) : () -> Unit {
    override fun invoke() {
        (manager.presenter as FloatingButtonPresenter).showOrHideButton()
    }
}
