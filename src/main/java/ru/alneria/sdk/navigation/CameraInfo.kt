package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RouteCamera

/**
 * Класс с информацией о камере.
 * @property routePosition - позиция на маршруте.
 * @property camera - камера.
 */
data class CameraInfo(
    val routePosition: RoutePosition,
    val camera: RouteCamera
) {
    /**
     * Empty companion lets extensions be declared on CameraInfo itself.
     */
    companion object
}
