/*
 * Two flags, both off by default, plus a delay defaulting to ten seconds.
 */
package app.devsettings

class DelayedToggle(
    val enabled: Boolean = false,
    val secondaryEnabled: Boolean = false,
    val delaySeconds: Int = 10,
)
