package ru.alneria.sdk.map

/**
 * Z-index of a map object.
 *
 * @property value z-index.
 */
data class ZIndex(val value: Int) {
    /**
     * Empty companion object, a hook for extensions on ZIndex.Companion.
     */
    companion object
}
