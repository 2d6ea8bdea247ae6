/*
 * Dialog button actions, each paired with a lowercase string identifier.
 */
package app.common3

enum class DialogAction(val actionType: String) {
    CONFIRM("confirm"),
    BACK("back"),
}
