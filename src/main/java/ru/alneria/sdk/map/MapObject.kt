package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject

/**
 * Базовый класс всех объектов, которые можно
 * добавлять в [MapObjectManager]
 */
open class MapObject internal constructor(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * userData is read from and written to the native object on every access.
     */
    private external fun _userData(): Any?

    /**
     * Дополнительные данные конечного пользователя
     */
    var userData: Any?
        set(userData) { _setUserData(userData) }
        get() = _userData()

    private external fun _setUserData(userData: Any?)

    /**
     * Open so subclasses can extend cleanup; closes the native object on collection.
     */
    protected open fun finalize() {
        close()
    }

    companion object
}
