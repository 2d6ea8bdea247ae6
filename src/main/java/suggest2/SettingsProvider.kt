/*
 * Exposes one operation that takes an API key string and returns nothing.
 */
package suggest2

interface SettingsProvider {
    fun execute(apiKey: String)
}
