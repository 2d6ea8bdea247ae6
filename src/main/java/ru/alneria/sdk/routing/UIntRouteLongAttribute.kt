/*
 * Exposes a natively held sequence of UIntRouteLongEntry items along a route. Reading size,
 * isEmpty, first, last or entries calls a private native function each time, with nothing kept in
 * Kotlin fields. The entry and range lookups are external too. finalize hands cleanup to close
 * from NativeObject.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

class UIntRouteLongAttribute internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
  public fun finalize() {
    close()
  }

  val entries: List<UIntRouteLongEntry>
    get() = _entries()

  val first: UIntRouteLongEntry
    get() = _first()

  val last: UIntRouteLongEntry
    get() = _last()

  val size: Long
    get() = _size()

  val isEmpty: Boolean
    get() = _isEmpty()

  external fun entry(point: RoutePoint): UIntRouteLongEntry

  external fun entries(begin: RoutePoint, end: RoutePoint): List<UIntRouteLongEntry>

  companion object

  private external fun _last(): UIntRouteLongEntry

  private external fun _first(): UIntRouteLongEntry

  private external fun _entries(): List<UIntRouteLongEntry>

  private external fun _isEmpty(): Boolean

  private external fun _size(): Long
}
