package elvara

/**
 * The current utility-service configuration and the listeners whose state mirrors its times.
 * UtilityServiceConfigHolder sets [config] and copies [listeners] under this object's lock.
 */
class ConfigRegistry {
    var config: UtilityServiceConfiguration? = null
    val listeners: MutableList<ConfigListener> = ArrayList()
}

/** A listener of the configuration; its [state] takes the configuration's times on each update. */
class ConfigListener(val state: ConfigState = ConfigState())

/** The configuration times as a listener last saw them. */
class ConfigState {
    var initialConfigTime: Long = 0
    var lastUpdateConfigTime: Long = 0
}

/** The holder's own listener list; it is created with the holder and read nowhere yet. */
class ConfigListeners
