/*
 * Choices in the floating button dialog, each holding the string sent as the analytics action.
 */
package floatingbutton.disable

enum class FloatingButtonAction(val actionName: String) {
    HideOnce("hide_once"),
    HideForever("hide_forever"),
    AndroidBack("android_back")
}
