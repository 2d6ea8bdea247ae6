package ru.zennomex.security

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that app.security2.DeviceIntegrityChecker binds, in an isolated process (see the manifest): it answers
 * through the IIsolatedService binder ([IsolatedService2]) whether the security library's Magisk check finds Magisk.
 */
class IsolatedService : Service() {

    private val binder = object : IsolatedService2.Stub() {
        override fun isAvailable(): Boolean = LibNative.isMagiskPresentNative()
    }

    override fun onBind(intent: Intent): IBinder = binder
}
