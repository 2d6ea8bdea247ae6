/*
 * Exposes a natively held sequence of TruckPassZoneIdRouteLongEntry items along a route. Each
 * property getter calls its private native function again on every read, so no result is cached on
 * the Kotlin side. Lookup by one point or by a begin and end point also runs in native code.
 * finalize releases the native object through close.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

class TruckPassZoneIdRouteLongAttribute internal constructor(nativePtr: Long) :
    NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  val entries: List<TruckPassZoneIdRouteLongEntry>
    get() = _entries()

  val first: TruckPassZoneIdRouteLongEntry
    get() = _first()

  val last: TruckPassZoneIdRouteLongEntry
    get() = _last()

  val size: Long
    get() = _size()

  val isEmpty: Boolean
    get() = _isEmpty()

  external fun entry(point: RoutePoint): TruckPassZoneIdRouteLongEntry

  external fun entries(begin: RoutePoint, end: RoutePoint): List<TruckPassZoneIdRouteLongEntry>

  companion object

  private external fun _last(): TruckPassZoneIdRouteLongEntry

  private external fun _first(): TruckPassZoneIdRouteLongEntry

  private external fun _entries(): List<TruckPassZoneIdRouteLongEntry>

  private external fun _isEmpty(): Boolean

  private external fun _size(): Long
}
