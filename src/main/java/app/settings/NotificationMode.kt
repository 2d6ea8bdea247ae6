/*
 * Notification modes, each with a stored string, and getValueMap looks a mode up by that string,
 * giving null for unknown keys.
 */
package app.settings

enum class NotificationMode(val value: String) {
    ALL_ON(value = "all_on"),
    IMPORTANT_ONLY_ON(value = "important_only_on"),
    ALL_OFF(value = "all_off");

    companion object {
        private val map = NotificationMode.values().associateBy(keySelector = { it.value })

        @JvmStatic
        fun getValueMap(): Map<String, NotificationMode?> = map
    }

}
