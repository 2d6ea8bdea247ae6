/*
 * Native handle with no members of its own, closed on finalize. MyLocationMapObjectSource can
 * accept one.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

public class MyLocationController internal constructor(_internalPtr: Long) : NativeObject(_internalPtr) {

    public companion object

    override fun finalize() {
        close()
    }
}
