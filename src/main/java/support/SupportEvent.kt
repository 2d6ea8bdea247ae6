package support

/** The support screen's events. */
sealed class SupportEvent {
    object ButtonClick : SupportEvent()
}
