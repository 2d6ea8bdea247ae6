/*
 * Exposes the native package manager: an autoupdate switch, an update check, and the package list
 * both as a current value and as a StatefulChannel. Each property read or write calls the matching
 * native function. The finalizer calls close on collection.
 */
package ru.alneria.sdk.update

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

/** Interface for the package manager.
 *
 */
public class PackageManager(nativePtr: Long) : NativeObject(nativePtr) {
    @Throws(Throwable::class)
    protected fun finalize() {
        this.close()
    }

    /**
     * Writes go straight to native code, and reads ask native code again rather than returning a
     * cached value.
     */
    public var autoupdateEnabled: Boolean get() {
        val _result = _autoupdateEnabled()
        return _result
    }
    set(value) {
        _setAutoupdateEnabled(value)
    }

    private external fun _autoupdateEnabled(): Boolean

    private external fun _setAutoupdateEnabled(enabled: Boolean)

    public external fun checkForUpdates()

    public val packages: List<Package> get() {
        val _result = _packages()
        return _result
    }

    private external fun _packages(): List<Package>

    public val packagesChannel: StatefulChannel<List<Package>> get() {
        val _result = _packagesChannel()
        return _result
    }

    private external fun _packagesChannel(): StatefulChannel<List<Package>>

    public companion object
}
