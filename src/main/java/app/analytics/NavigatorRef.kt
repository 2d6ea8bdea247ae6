package app.analytics

import kotlin.jvm.internal.PropertyReference0Impl
import ru.zennomex.api.v2.model.DriverAppSettings

/** The settings::navigator reference that IndexedMapper hands to util.Log2.orDefault. */
class NavigatorRef(settings: DriverAppSettings) : PropertyReference0Impl(
    settings,
    DriverAppSettings::class.java,
    "navigator",
    "getNavigator()Ljava/lang/String;",
    0
) {
    override fun get(): Any? = (boundReceiver as DriverAppSettings).navigator
}
