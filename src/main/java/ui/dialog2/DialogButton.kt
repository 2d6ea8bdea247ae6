package ui.dialog2

/**
 * Names two dialog buttons, save and close, as enum constants.
 */
enum class DialogButton {
    SaveButton,
    CloseButton
}
