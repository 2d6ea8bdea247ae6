/*
 * Holds DEFAULT_VALUE, computed once by beginDefaultValue as zero.
 */
package app.dependency

interface Defaults {
    companion object {
        val DEFAULT_VALUE: Int = beginDefaultValue()

        fun beginDefaultValue(): Int {
            return 0
        }
    }
}
