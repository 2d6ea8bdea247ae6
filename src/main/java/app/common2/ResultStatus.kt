/*
 * Enumerates a two-way outcome: SUCCESS or FAILED, in that ordinal order.
 */
package app.common2

enum class ResultStatus {
    SUCCESS,
    FAILED
}
