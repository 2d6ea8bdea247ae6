package map.widget

/** The button started moving: its tooltip would be left behind, so it goes. */
class MenuPositionCallback(val manager: OverlayWidgetManager) : MenuPositionListener {
    override fun onButtonDragged() {
        manager.hideTooltip()
    }
}
