/*
 * Native-backed model built for a map; for each zoom button it exposes a channel of the enabled
 * state and takes pressed-state updates, and finalize calls close on collection.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class ZoomControlModel(nativePtr: Long) : NativeObject(nativePtr) {

    public constructor(
        map: Map,
    ) : this(0) {
        _constructor(map)
    }

    private external fun _constructor(map: Map)

    public external fun isEnabled(button: ZoomControlButton): StatefulChannel<Boolean>

    public external fun setPressed(button: ZoomControlButton, value: Boolean)

    fun finalize() {
        close()
    }

    companion object
}
