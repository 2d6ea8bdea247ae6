package ru.alneria.sdk.map

/**
 * Направление  — угол между направлением в точке и выбранным направлением.
 */
data class MapDirection(val value: Double) {
    /**
     * The empty companion object lets callers attach extension members to this type.
     */
    companion object
}
