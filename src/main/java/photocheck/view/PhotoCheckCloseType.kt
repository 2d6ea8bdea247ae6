package photocheck.view

/** How the photo-control notification was closed, as its close event sends it. */
enum class PhotoCheckCloseType(val value: String) {
    SWIPE("swipe"),
    BUTTON_CLOSE("button_close")
}
