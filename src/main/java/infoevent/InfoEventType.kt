/*
 * Lists the three display types an info event can use.
 */
package infoevent

enum class InfoEventType {
    ERROR_TEMPORARY,
    INFO_SUCCESS_CONSTANT,
    INFO_FAIL_WITH_LINK,
}
