package app.factory2

/** The app's settings groups, found by their class. */
class SettingsStore(vararg settings: Any) {
    val settingsByClass: Map<Class<*>, Any> = settings.associateBy { it.javaClass }
}
