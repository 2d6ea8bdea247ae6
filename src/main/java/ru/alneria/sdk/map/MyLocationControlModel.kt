/*
 * Kotlin wrapper over a native object: its properties and onClicked are external calls. The public
 * constructor first passes a zero pointer to the base class, then _constructor builds the native
 * side from the map and transition type. finalize closes the native object.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

internal class MyLocationControlModel internal constructor(_internalPtr: Long) : NativeObject(_internalPtr) {
    public val isEnabled: Boolean
        get() = _isEnabled()
    /**
     * Each read asks native code for the channel; MyLocationControl connects to it to toggle its
     * button.
     */
    public val isEnabledChannel: StatefulChannel<Boolean>
        get() = _isEnabledChannel()
    public external fun onClicked(): Unit

    public companion object

    override fun finalize() {
        close()
    }
    public constructor(map: Map, transitionType: TransitionType = TransitionType.SMOOTH): this(0L) {
        this._constructor(map, transitionType)
    }

    private external fun _constructor(map: Map, transitionType: TransitionType)
    private external fun _isEnabled(): Boolean
    private external fun _isEnabledChannel(): StatefulChannel<Boolean>

}
