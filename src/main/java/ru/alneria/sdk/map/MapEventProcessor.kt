package ru.alneria.sdk.map

/**
 * Обработчик событий карты
 */
class MapEventProcessor(private val map: ru.alneria.sdk.map.Map) {
    /**
     * Вызвать обработчик для нативного события
     *
     * @param event Событие
     */
    fun processEvent(event: Event) {
        // Forwards each event unchanged to the map this processor was built with.
        map.processEvent(event)
    }
}
