/*
 * Native-backed snapshot of a camera position and a traffic flag that can be turned into bytes and
 * restored from them. Instances come from fromMap, of or fromBytes, because the constructor is
 * internal. Each property get and set calls native code.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

public class PackedMapState internal constructor(_internalPtr: Long) : NativeObject(_internalPtr) {
    public var cameraPosition: CameraPosition
        get() = _cameraPosition()
        set(value) = _setCameraPosition(value)
    public var showTraffic: Boolean
        get() = _showTraffic()
        set(value) = _setShowTraffic(value)
    public external fun toBytes(): ByteArray

    public companion object {
        /**
         * The result is nullable, so callers must handle getting no state back from the given
         * bytes.
         */
        @JvmStatic
        public external fun fromBytes(data: ByteArray): PackedMapState?
        @JvmStatic
        public external fun fromMap(map: Map): PackedMapState
        @JvmStatic
        public external fun of(position: CameraPosition, showTraffic: Boolean): PackedMapState
    }

    /**
     * Releases the native state when the object is garbage-collected.
     */
    fun finalize() {
        close()
    }

    private external fun _cameraPosition(): CameraPosition
    private external fun _setCameraPosition(position: CameraPosition)
    private external fun _setShowTraffic(showTraffic: Boolean)
    private external fun _showTraffic(): Boolean
}
