/*
 * Native-backed on/off switch for collecting traffic data within an SDK context; each read or
 * write of the property goes to native code.
 */
package ru.alneria.sdk.traffic

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject

/**
 * Сбор данных о пробках.
 */
public class TrafficCollector public constructor(nativePointer: Long) : NativeObject(nativePointer) {
    /**
     * Passes 0L to the primary constructor, and _constructor(context) then does the native setup.
     */
    public constructor(context: Context) : this(0L) {
        _constructor(context)
    }
    fun finalize() {
        close()
    }

    private external fun _constructor(context: Context)

    private external fun _trafficCollectingAllowed(): Boolean
    private external fun _setTrafficCollectingAllowed(value: Boolean)

    /**
     * Разрешение на сбор данных о пробках.
     */
    public var trafficCollectingAllowed: Boolean get() = _trafficCollectingAllowed()
        set(value) = _setTrafficCollectingAllowed(value)

    companion object
}
