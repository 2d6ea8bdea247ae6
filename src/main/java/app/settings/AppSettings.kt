package app.settings

/**
 * Settings contract: every value has a paired setter except getLastLoggedPhoneNumber,
 * getCitySupportPhone, getDefaultNavigatorName and getThemeModePosition, which are read-only.
 */
interface AppSettings {
    fun getLastLoggedPhoneNumber(): String
    fun setDriverAllowed(driverId: String, allowed: Boolean)

    fun getThemeMode(): ThemeMode
    fun setThemeMode(themeMode: ThemeMode)
    fun getNotificationMode(): NotificationMode
    fun setNotificationMode(mode: NotificationMode)

    fun isCityNavigatorEnabled(): Boolean
    fun setCityNavigatorEnabled(enabled: Boolean)

    fun isRobotHomeEnabled(): Boolean
    fun setRobotHomeEnabled(enabled: Boolean)

    fun setSpeedExcess(speedExcess: Int)

    fun isAutoJumpToNavigatorEnabled(): Boolean
    fun setAutoJumpToNavigatorEnabled(enabled: Boolean)

    fun getDriverId(): String?
    fun setDriverId(driverId: String?)

    fun getCitySupportPhone(): String

    /** The default navigator app's position (NavigatorApp.position), as the navigator checks compare it. */
    fun getDefaultNavigatorCode(): Int

    fun setSoundNotificationEnabled(enabled: Boolean)

    fun getSpeedExcess(): Int

    fun isSoundNotificationEnabled(): Boolean
    fun isRobotRequiredEnabled(): Boolean
    fun setRobotRequiredEnabled(enabled: Boolean)

    fun isLightIndicatorEnabled(): Boolean
    fun setLightIndicatorEnabled(enabled: Boolean)

    fun getDefaultNavigatorName(): String

    fun getThemeModePosition(): Int
    fun setDefaultNavigatorCode(position: Int)

    fun isVibrationEnabled(): Boolean
    fun setVibrationEnabled(enabled: Boolean)

    fun isFloatingButtonEnabled(): Boolean
    fun setFloatingButtonEnabled(enabled: Boolean)

    fun discardNotificationSound()

    /**
     * The auto-jump-to-navigator flag as a Single, for ObservableFlag (DispatchCallable kind 7).
     */
    fun observe(): lj.w_2<Boolean> = lj.w_2.p(isAutoJumpToNavigatorEnabled())

    enum class ThemeMode {
        // The enum has four distinct modes, and AUTO and AUTO_FOLLOW_SYSTEM are separate
        // constants.
        AUTO, DAY, NIGHT, AUTO_FOLLOW_SYSTEM
    }

}
