package ru.alneria.sdk.map

/**
 * Точка на карте, относительно которой производится наклон и поворот камеры.
 *
 * [x] X координата точки поворота/наклона.
 * [y] Y координата точки поворота/наклона.
 */
data class CameraPositionPoint constructor(val x: Float = 0.5f, val y: Float = 0.5f) {
    /**
     * Both coordinates default to 0.5f when not given.
     */
    companion object {
    }
}
