package robotselect

/** Why the destination address search opened: the driver's pencil click, or the selector on its own. */
enum class OpenReason(val analyticsValue: String) {
    PENCIL_CLICKED("pencil_clicked"),
    AUTO("auto"),
}
