/*
 * Native-backed object whose only action, sendNotification, is an external call; finalize closes
 * it.
 */
package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

class NewValuesNotifier internal constructor(_internalPtr: Long) : NativeObject(_internalPtr) {
    public external fun sendNotification(): Unit

    public companion object

    override fun finalize() {
        close()
    }
}
