/*
 * Wraps a native route attribute whose entries pair a RoutePoint with a RouteInstruction, with
 * range queries and the findNearForward and findNearBackward lookups. Public getters call private
 * external functions on each read, and the constructor takes a native pointer that only code in
 * this module can pass in.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

public class InstructionRouteAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    fun finalize() {
        close()
    }

    private external fun _entries(): List<InstructionRouteEntry>

    private external fun _first(): InstructionRouteEntry

    private external fun _isEmpty(): Boolean

    private external fun _last(): InstructionRouteEntry

    private external fun _size(): Long

    external fun entries(begin: RoutePoint, end: RoutePoint): List<InstructionRouteEntry>

    external fun findNearBackward(point: RoutePoint): InstructionRouteEntry

    external fun findNearForward(point: RoutePoint): InstructionRouteEntry

    public val entries: List<InstructionRouteEntry>
        get() = _entries()

    public val first: InstructionRouteEntry
        get() = _first()

    public val last: InstructionRouteEntry
        get() = _last()

    public val size: Long
        get() = _size()

    public val isEmpty: Boolean
        get() = _isEmpty()

    companion object
}
