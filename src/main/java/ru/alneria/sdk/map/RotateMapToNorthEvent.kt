package ru.alneria.sdk.map

/**
 * Event on the conditions of switching the rotation of the map to the north.
 */
class RotateMapToNorthEvent(nativePtr: Long) : Event(nativePtr) {
    constructor() : this(0) {
        // The native setup runs only after this(0) has built the instance.
        this._constructor()
    }

    private external fun _constructor()

    /**
     * Frees resources associated with the instance of the structure.
     */
    override fun finalize() {
        close()
    }

    companion object
}
