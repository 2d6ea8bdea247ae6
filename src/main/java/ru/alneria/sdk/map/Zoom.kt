package ru.alneria.sdk.map

/**
 * Вспомогательный класс для передачи информации о масштабе
 *
 * @param value Значение масштаба.
 */
data class Zoom(val value: Float) {
    /**
     * Empty companion object, a hook for extensions on Zoom.Companion.
     */
    companion object
}
