package app.analytics

import kotlin.jvm.internal.PropertyReference0Impl
import ru.zennomex.api.v2.model.DriverAppSettings

/** The settings::lightIndication reference that IndexedMapper hands to util.Log2.orDefault. */
class LightIndicationRef(settings: DriverAppSettings) : PropertyReference0Impl(
    settings,
    DriverAppSettings::class.java,
    "lightIndication",
    "isLightIndication()Ljava/lang/Boolean;",
    0
) {
    override fun get(): Any? = (boundReceiver as DriverAppSettings).isLightIndication()
}
