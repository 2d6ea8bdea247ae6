/*
 * Defines DEFAULT_STATE as 0 inside the companion object of an internal interface.
 */
package bottomsheet

internal interface DiConstants {
    companion object {
        const val DEFAULT_STATE = 0
    }
}
