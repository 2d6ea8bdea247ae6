package observers

/**
 * Contract for a yes-or-no test taking no arguments.
 */
internal interface Checkable {
    fun check() : Boolean
}
