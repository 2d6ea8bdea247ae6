package ru.alneria.sdk.map

import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.Bearing

/**
 * Интерфейс для связывания данных карты с представлением Compass-а
 */
class CompassControlModel(nativePtr: Long) : NativeObject(nativePtr) {

    /**
     * Releases the native object if it was not closed explicitly before collection.
     */
    fun finalize() {
        close()
    }

    /**
     * Коннектор направления карты.
     * Может использоваться для обновления ui.
     */
    val bearingChannel: StatefulChannel<Bearing>
        get() = _bearingChannel()

    /**
     * Геттер значения поворота карты.
     */
    val bearing: Bearing
        get() = _bearing()

    /**
     * Коллбэк события нажатия на Compass.
     */
    external fun onClicked()

    /**
     * Конструктор.
     *
     * @param map Карта.
     */
    constructor(map: Map) : this(0) {
        // The primary constructor gets a 0 pointer. The native object is then built from the map
        // here.
        _constructor(map)
    }

    private external fun _bearing(): Bearing

    private external fun _bearingChannel(): StatefulChannel<Bearing>

    private external fun _constructor(map: Map)

    companion object
}
