package app.map

/** Told when the main screen's map has an event to act on (app.ui.map.OrderCallbackHandler). */
interface MapEventListener {
    fun onMapEvent()
}
