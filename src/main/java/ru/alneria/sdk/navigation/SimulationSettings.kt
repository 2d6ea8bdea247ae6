package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject

/**
 * Simulation settings backed by a native object.
 */
public class SimulationSettings internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Simulation speed.
     */
    public var speed: Double
        get() = _speed()
        set(value) = _setSpeed(value)

    /**
     * Releases the native object when collected.
     */
    public fun finalize() {
        // Frees the native handle once the garbage collector reclaims this wrapper; timing is up
        // to the collector.
        close()
    }

    /**
     * Speed is never cached here; each access calls native code.
     */
    private external fun _speed(): Double
    private external fun _setSpeed(speed: Double)

    public companion object
}
