package app.settings

/**
 * Settings contract: every value has a paired setter except getSoundVolume, getAvatarUrl,
 * getCitySupportPhone and getDefaultNavigatorCode, which are read-only.
 */
interface AppSettings {
    fun getLanguageCode(): String
    fun updateLanguage(key: String, forceLocaleUpdate: Boolean)

    fun getThemeMode(): ThemeMode
    fun setThemeMode(themeMode: ThemeMode)
    fun getNotificationMode(): NotificationMode
    fun setNotificationMode(mode: NotificationMode)

    fun isLocationEnabled(): Boolean
    fun setLocationEnabled(enabled: Boolean)

    fun isAutoBrightnessEnabled(): Boolean
    fun setAutoBrightnessEnabled(enabled: Boolean)

    fun getRefreshInterval(): Int
    /**
     * The interval is given in whole seconds.
     */
    fun setRefreshInterval(seconds: Int)

    fun isAnalyticsEnabled(): Boolean
    fun setAnalyticsEnabled(enabled: Boolean)

    fun getDriverId(): String?
    fun setDriverId(driverId: String?)

    fun getCitySupportPhone(): String

    /** The default navigator app's position (NavigatorApp.position), as the navigator checks compare it. */
    fun getDefaultNavigatorCode(): Int

    fun setSoundEnabled(enabled: Boolean)

    fun getSoundVolume(): Int

    fun isVibrationEnabled(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun setHapticsEnabled(enabled: Boolean)

    fun isTipsShown(): Boolean
    fun setTipsShown(shown: Boolean)

    fun getAvatarUrl(): String

    fun getFontSize(): Int
    /**
     * The size is given in pixels.
     */
    fun setFontSize(sizePx: Int)

    fun isCompactMode(): Boolean
    fun setCompactMode(enabled: Boolean)

    fun isDebugMode(): Boolean
    fun setDebugMode(enabled: Boolean)

    fun clearSettings()

    /**
     * The auto-jump-to-navigator flag as a Single, for ObservableFlag (DispatchCallable kind 7):
     * the graph's AppSettingsStore reads that key as isAnalyticsEnabled.
     */
    fun observe(): lj.w_2<Boolean> = lj.w_2.p(isAnalyticsEnabled())

    enum class ThemeMode {
        // The enum has four distinct modes, and AUTO and AUTO_FOLLOW_SYSTEM are separate
        // constants.
        AUTO, DAY, NIGHT, AUTO_FOLLOW_SYSTEM
    }

}
