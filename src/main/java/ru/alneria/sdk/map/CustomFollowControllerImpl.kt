/*
 * Binds CustomFollowController to a native object: each overridden member is an external function
 * backed by the native pointer, and finalize closes the object once it is garbage collected. The
 * value getters are nullable, while availableValues and requestValues exchange sets of
 * FollowValue.
 */
package ru.alneria.sdk.map

import java.util.EnumSet

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

internal class CustomFollowControllerImpl(nativePtr: Long) : NativeObject(nativePtr), CustomFollowController {

    fun finalize() {
        close()
    }

    override external fun zoom(): Zoom?

    override external fun tilt(): Tilt?

    override external fun magneticBearing(): Bearing?

    override external fun satelliteBearing(): Bearing?

    override external fun accuracy(): Double?

    override external fun coordinates(): GeoPoint?

    override external fun availableValues(): EnumSet<FollowValue>

    override external fun requestValues(values: EnumSet<FollowValue>)

    override external fun setNewValuesNotifier(notifier: NewValuesNotifier?)

    companion object
}
