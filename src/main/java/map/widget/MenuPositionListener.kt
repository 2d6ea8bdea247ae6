package map.widget

/** Told by FloatingDriverButton when a drag starts and the close target slides up. */
interface MenuPositionListener {
    fun onButtonDragged()
}
