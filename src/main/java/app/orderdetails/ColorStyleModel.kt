package app.orderdetails

/**
 * One chunk (page) of the page indicator: how long it is shown, in ms, and whether its progress
 * follows a video (ScreenState2.Content) or the clock (ScreenState2.Empty).
 */
internal class ColorStyleModel(
    val durationMs: Long,
    val state: ScreenState2
)
