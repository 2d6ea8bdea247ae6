package ru.alneria.sdk.routing

import ru.alneria.sdk.NativeObject

/** Список зафиксированных на маршруте камер. */
class CameraRouteAttribute constructor(nativePtr: Long) : NativeObject(nativePtr) {
    external fun entries(begin: RoutePoint, end: RoutePoint): List<CameraRouteEntry>
    /** Коллекция всех камер, зафиксированных на маршруте. */
    val entries: List<CameraRouteEntry>
        get() = _entries()
    /** Первая камера в данном скопе. */
    val first: CameraRouteEntry
        get() = _first()
    /** Последняя камера в данном скопе. */
    val last: CameraRouteEntry
        get() = _last()
    /**
     * Возвращает ближайшую камеру, которая находится позади текущего местоположения,
     * начиная с его проекции на маршрут.
     */
    external fun findNearBackward(point: RoutePoint): CameraRouteEntry
    /**
     * Возвращает ближайшую камеру, которая находится впереди текущего местоположения,
     * начиная с его проекции на маршрут.
     */
    external fun findNearForward(point: RoutePoint): CameraRouteEntry
    val isEmpty: Boolean
        get() = _isEmpty()
    val size: Long
        get() = _size()

    private external fun _entries(): List<CameraRouteEntry>
    private external fun _first(): CameraRouteEntry
    private external fun _isEmpty(): Boolean
    private external fun _last(): CameraRouteEntry
    private external fun _size(): Long

    /** Освобождает объект. */
    fun finalize() {
        close()
    }

    companion object
}
