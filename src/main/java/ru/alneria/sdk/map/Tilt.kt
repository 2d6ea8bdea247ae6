package ru.alneria.sdk.map

/**
 * Вспомогательный класс для передачи информации о наклоне
 *
 * @param value Значение угла наклона.
 */
data class Tilt(val value: Float) {
    /**
     * Empty companion object, a hook for extensions on Tilt.Companion.
     */
    companion object
}
