/*
 * Provides a follow controller that offers nothing. It advertises an empty set of values, ignores
 * requests and notifiers, and answers null for every value. Being open, a subclass can override
 * only the getters it needs.
 */
package ru.alneria.sdk.map

import java.util.EnumSet
import ru.alneria.sdk.coordinates.Bearing
import ru.alneria.sdk.coordinates.GeoPoint

/**
 * Заглушка контроллера следования, не предоставляющая никаких значений.
 */
public open class EmptyFollowController : CustomFollowController {
    /**
     * The notifier is dropped, so no change is ever announced.
     */
    public override fun setNewValuesNotifier(notifier: NewValuesNotifier?) {}
    public override fun availableValues(): EnumSet<FollowValue> {
        // An empty set matches every getter below returning null.
        val values = EnumSet.noneOf(FollowValue::class.java)
        return values
    }
    /**
     * Requests are ignored, because nothing can be provided.
     */
    public override fun requestValues(values: EnumSet<FollowValue>) {}
    public override fun coordinates(): GeoPoint? {
        return null
    }
    public override fun accuracy(): kotlin.Double? {
        return null
    }
    public override fun zoom(): Zoom? {
        return null
    }
    public override fun satelliteBearing(): Bearing? {
        return null
    }
    public override fun magneticBearing(): Bearing? {
        return null
    }
    public override fun tilt(): Tilt? {
        return null
    }
}
