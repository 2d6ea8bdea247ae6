/*
 * Exposes a native clock whose current time is fetched through a native call on each read of now.
 * Only code in this module can create it, and finalize releases it through close.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.TimePoint

public class FollowControllerClock internal constructor(nativePointer: Long) : NativeObject(nativePointer) {
    public val now: TimePoint
        get() = _now()
    private external fun _now(): TimePoint
    public fun finalize() {
        close()
    }

    public companion object
}
