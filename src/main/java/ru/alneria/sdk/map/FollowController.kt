package ru.alneria.sdk.map

import java.util.EnumSet
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.TimePoint
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Контроллер следования.
 *
 * Значения запрашиваются вызовом [FollowController.requestValues()] и обновляются
 * вызовом [FollowController.updateValues()].
 */
public open class FollowController internal constructor(nativePointer: Long) : NativeObject(nativePointer) {
    /**
     * Устанавливает часы для контроллера.
     *
     * @param clock Новые часы [FollowControllerClock].
     */
    public external fun setClock(clock: FollowControllerClock)
    /**
     * Every property in this class is read from native code on each access; none is cached.
     */
    public val coordinates: GeoPoint
        get() = _coordinates()
    private external fun _coordinates(): GeoPoint
    /**
     * accuracy may be null, while coordinates is never null.
     */
    public val accuracy: kotlin.Double?
        get() = _accuracy()
    private external fun _accuracy(): kotlin.Double?
    public val satelliteBearing: Bearing
        get() = _satelliteBearing()
    private external fun _satelliteBearing(): Bearing
    public val magneticBearing: Bearing
        get() = _magneticBearing()
    private external fun _magneticBearing(): Bearing
    /**
     * Reads the native set each time; it is not kept between reads.
     */
    public val availableValues: EnumSet<FollowValue>
        get() = _availableValues()
    private external fun _availableValues(): EnumSet<FollowValue>
    public val tilt: Tilt
        get() = _tilt()
    private external fun _tilt(): Tilt
    public val zoom: Zoom
        get() = _zoom()
    private external fun _zoom(): Zoom
    /**
     * This is the channel form of nextTimestamp; each read asks native code for it.
     */
    public val nextTimestampChannel: StatefulChannel<TimePoint>
        get() = _nextTimestampChannel()
    private external fun _nextTimestampChannel(): StatefulChannel<TimePoint>
    public val nextTimestamp: TimePoint
        get() = _nextTimestamp()
    private external fun _nextTimestamp(): TimePoint
    /**
     * Запрашивает значения у контроллера следования.
     * @param values Запрашиваемые значения.
     */
    @Suppress("CovariantCollection")
    public external fun requestValues(values: EnumSet<FollowValue>)
    /**
     * Обновляет значения контроллера.
     */
    public external fun updateValues()

    /**
     * Устанавливает пороги изменения значений.
     *
     * @param shiftMeters Порог смещения в метрах.
     * @param rotation Порог поворота.
     */
    public external fun setThresholds(shiftMeters: kotlin.Double, rotation: kotlin.Double)
    /**
     * Open so subclasses can extend it. The native controller is closed on finalization.
     */
    public open fun finalize() {
        close()
    }

    public companion object
}
