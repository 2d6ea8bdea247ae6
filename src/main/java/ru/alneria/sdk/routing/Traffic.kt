/*
 * Wraps a native traffic object that exposes per-segment durations and speed colours as route
 * attributes, and each property read calls native code anew.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class Traffic internal constructor(nativePtr: Long): NativeObject(nativePtr) {
    public fun finalize() {
        close()
    }

    public val durations: SecondsRouteLongAttribute
        get() = _durations()

    public val speedColors: TrafficSpeedColorRouteLongAttribute
        get() = _speedColors()

    private external fun _durations(): SecondsRouteLongAttribute

    private external fun _speedColors(): TrafficSpeedColorRouteLongAttribute

    public companion object {
    }
}
