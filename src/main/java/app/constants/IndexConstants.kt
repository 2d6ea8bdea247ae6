/*
 * Holds START_INDEX, a zero starting index, in the interface's companion object.
 */
package app.constants

/** Index constants */
interface IndexConstants {
    companion object {
        const val START_INDEX: Int = 0
    }
}
