package ru.alneria.sdk.navigation

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.map.Map

class MapManager(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * finalize delegates to close(), so a manager collected by the garbage collector without an
     * explicit close still goes through close().
     */
    fun finalize() = close()

    /**
     * Добавляет карту в менеджер.
     *
     * @param map - карта, которую необходимо добавить
     */
    external fun addMap(map: Map)

    /**
     * Удаляет карту из менеджера.
     *
     * @param map - карта, которую необходимо удалить
     */
    external fun removeMap(map: Map)

    /**
     * The empty companion lets extension functions be declared on MapManager.Companion.
     */
    companion object
}
