/*
 * Selectable tabs, passed to the details screen as a serializable argument.
 */
package quality.details

enum class QualityTab {
    POSITIVE,
    NEGATIVE
}
