/*
 * Three limit states, with NOT_MATTER standing apart from the NORMAL and EXCEEDING pair.
 */
package app.model2

enum class ExceedingLimitState {
    NOT_MATTER,
    NORMAL,
    EXCEEDING
}
