package notification

/**
 * The settings screen's device actions (SettingsFragment's notificationManagerProxy, handed by
 * the stories dependencies' getStoriesCache): SettingsEventObserver 0 toggles the flashlight once
 * both flashlight gates allow it, SettingsEventObserver 4 follows a vibration state change and
 * SettingsActionObserver 5 a sound notification event.
 */
interface NotificationManagerProxy {
    fun toggleFlashlight()
    fun handleStateChange()
    fun handleEvent()
}
