package app.defaults2

/**
 * Common default values.
 */
interface Defaults {
    /**
     * Kept in the companion so callers write Defaults.START_INDEX.
     */
    companion object {
        /**
         * Default start index.
         */
        const val START_INDEX = 0
    }
}
