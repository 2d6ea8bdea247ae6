package app.dialog

/**
 * The texts of a one-button information dialog: its title, its description and the button's text.
 */
data class DialogContent(val title: String, val subtitle: String, val text: String)
