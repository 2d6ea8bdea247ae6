/*
 * Wraps a native package object whose install, uninstall and property getters all call into native
 * code. Each property is offered as a current value or as a StatefulChannel of that value. A
 * finalizer calls close when the object is collected.
 */
package ru.alneria.sdk.update

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel

public open class Package(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Runs close on collection, so a package that is never closed explicitly still has close
     * called eventually.
     */
    @Throws(Throwable::class)
    protected open fun finalize() {
        this.close()
    }

    public external fun install()

    public external fun uninstall()

    /**
     * Each read calls the native getter again; nothing is cached on the Kotlin side.
     */
    public val id: String get() {
        val _result = _id()
        return _result
    }

    private external fun _id(): String

    public val info: PackageInfo get() {
        val _result = _info()
        return _result
    }

    private external fun _info(): PackageInfo

    public val infoChannel: StatefulChannel<PackageInfo> get() {
        val _result = _infoChannel()
        return _result
    }

    private external fun _infoChannel(): StatefulChannel<PackageInfo>

    public val progress: Byte get() {
        val _result = _progress()
        return _result
    }

    private external fun _progress(): Byte

    public val progressChannel: StatefulChannel<Byte> get() {
        val _result = _progressChannel()
        return _result
    }

    private external fun _progressChannel(): StatefulChannel<Byte>

    public companion object
}
