/*
 * Lists the two kinds of retry an ErrorEvent can name.
 */
package app.bundle

enum class RetryKind {
    SNACKBAR_REPEAT,
    NEED_UPDATE_BOTTOM_SHEET
}
