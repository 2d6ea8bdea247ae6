/*
 * Holds two global values, both starting at -1, exposed as plain static fields for Java callers.
 */
package app.camera5

object SensorDefaults {
    @JvmField
    var pendingSlot = -1

    @JvmField
    var pendingCount = -1
}
