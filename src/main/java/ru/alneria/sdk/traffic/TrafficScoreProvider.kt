/*
 * Native-backed source of TrafficScore, built either for a fixed geographic point within an SDK
 * context or for a map. Both public constructors pass 0L to the primary constructor and leave
 * setup to the matching native _constructor overload. The current score and its change channel are
 * fetched from native code on each access.
 */
package ru.alneria.sdk.traffic

import ru.alneria.sdk.Context
import ru.alneria.sdk.NativeObject
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.map.Map

/**
 * Поток данных TrafficScore.
 */
public class TrafficScoreProvider internal constructor(nativePointer: Long) : NativeObject(nativePointer) {
    public constructor(context: Context, point: GeoPoint) : this(0L) {
        _constructor(context, point)
    }
    public constructor(map: Map) : this(0L) {
        _constructor(map)
    }
    fun finalize() {
        close()
    }

    private external fun _constructor(context: Context, point: GeoPoint)
    private external fun _constructor(map: Map)

    private external fun _score(): TrafficScore
    /**
     * Очки пробок в данный момент.
     */
    public val score: TrafficScore get() = _score()

    private external fun _scoreChannel(): StatefulChannel<TrafficScore>
    /**
     * Подписывается на очки пробок.
     */
    public val scoreChannel: StatefulChannel<TrafficScore> get() = _scoreChannel()

    companion object
}
