package settings

/**
 * The UI part of the driver's settings, as ActionRunnable kind 5 hands it to be applied: the six
 * values that EventPredicate.SETTINGS_NOT_EMPTY checks (CommonFunctions.SETTINGS_MAPPER takes them
 * from the server's settings); each is null when the server sent none.
 */
data class UiSettings(
    val lightIndication: Boolean?,
    val navigator: String?,
    val requestTime: Long?,
    val soundNotification: Boolean?,
    val theme: String?,
    val vibration: Boolean?
)
