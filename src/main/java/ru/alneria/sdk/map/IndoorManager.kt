/*
 * Wraps a native indoor manager handle. Both properties call into native code on every read, and
 * either can be null; the channel lets callers observe changes to the focused building.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

class IndoorManager internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Channel of the focused indoor building changes.
     */
    val focusedBuildingChannel: StatefulChannel<IndoorBuilding?>
        get() = _focusedBuildingChannel()

    /**
     * Focused indoor building.
     */
    val focusedBuilding: IndoorBuilding?
        get() = _focusedBuilding()

    /**
     * Calls close() when the garbage collector finalizes this wrapper, releasing its native
     * handle.
     */
    public fun finalize() {
        close()
    }

    private external fun _focusedBuilding(): IndoorBuilding?

    private external fun _focusedBuildingChannel(): StatefulChannel<IndoorBuilding?>

    companion object
}
