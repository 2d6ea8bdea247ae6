package app.analytics

import kotlin.jvm.internal.PropertyReference0Impl
import ru.zennomex.api.v2.model.DriverAppSettings

/** The settings::requestTime reference that IndexedMapper hands to util.Log2.orDefault. */
class RequestTimeRef(settings: DriverAppSettings) : PropertyReference0Impl(
    settings,
    DriverAppSettings::class.java,
    "requestTime",
    "getRequestTime()Ljava/lang/Long;",
    0
) {
    override fun get(): Any? = (boundReceiver as DriverAppSettings).requestTime
}
