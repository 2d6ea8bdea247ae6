package screen

/**
 * The screen a feature is shown on; analytics events name it (StatusInfoFragment's screen events).
 */
interface ScreenProvider {
    fun screenName(): ScreenName
}
