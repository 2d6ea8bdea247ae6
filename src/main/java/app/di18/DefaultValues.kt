/*
 * Keeps a single internal constant, initialValue, equal to 0.
 */
package app.di18

internal interface DefaultValues {
    companion object {
        const val initialValue = 0
    }
}
