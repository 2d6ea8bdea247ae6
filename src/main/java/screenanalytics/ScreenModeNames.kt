package screenanalytics

import screenmodel.ScreenMode

/**
 * The names under which the screen's modes are logged.
 */
object ScreenModeNames {
    fun nameOf(mode: ScreenMode): String = mode.name.lowercase()
}
