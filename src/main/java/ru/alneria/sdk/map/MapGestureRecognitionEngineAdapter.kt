/*
 * Base class for gesture engine adapters: the touch observer hook does nothing and gestureManager
 * returns null unless a subclass overrides them.
 */
package ru.alneria.sdk.map

/**
 * Адаптер для перевода выбранного движка жестов в нативный контекст
 */
abstract class MapGestureRecognitionEngineAdapter: MapGestureRecognitionEngine {
    open fun setTouchEventsObserver(touchEventsObserver: ru.alneria.sdk.map.TouchEventsObserver?) {
    }

    /**
     * Always throws, because adapters never receive an event sender this way.
     */
    override fun setMapEventSender(mapEventSender: MapEventSender) {
        throw RuntimeException("MapGestureRecognitionEngineAdapter.setMapEventSender should never be called")
    }

    open fun gestureManager(): ru.alneria.sdk.map.GestureManager? = null
}
