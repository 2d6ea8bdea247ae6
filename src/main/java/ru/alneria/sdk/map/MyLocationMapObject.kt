/*
 * Native-backed map object with no members of its own; finalize closes it.
 */
package ru.alneria.sdk.map

public class MyLocationMapObject internal constructor(_internalPtr: Long) : MapObject(_internalPtr) {

    public companion object {}

    override fun finalize() {
        close()
    }
}
