package app.map.model

/**
 * The NOT_MATTER default applies only to OutOfZone. The other subclasses always pass their own
 * speedType.
 */
sealed class TrafficStatus(open val speedType: SpeedType = SpeedType.NOT_MATTER) {
    enum class SpeedType {
        /** Скорость нормальная. */
        NORMAL,

        /** Мы с превышением. */
        EXCEEDING,

        /** Используется для [OutOfZone], символизирует, что мы вне зоны камеры и нас не волнует
         * наша скорость вообще. */
        NOT_MATTER;
    }

    /** Мы вне зоны камеры.
     * [TrafficStatus.speedType] == [SpeedType.NOT_MATTER]. */
    object OutOfZone : TrafficStatus()

    /** Подъезжаем к камере. */
    data class DriveUpToCamera(override val speedType: SpeedType, val distance: Int) : TrafficStatus(speedType)

    /** Мы в зоне камеры, [progress] — прогресс прохождения зоны. */
    data class InCameraZone(override val speedType: SpeedType, val progress: Float) : TrafficStatus(speedType)
}
