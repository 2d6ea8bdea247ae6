package observers

/**
 * Contract for work run with no arguments and no result.
 */
internal interface Action {
    fun run()
}
