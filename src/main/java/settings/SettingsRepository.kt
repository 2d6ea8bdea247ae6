package settings

/** The driver's app settings; the application holds one from its graph. */
class SettingsRepository
