/*
 * Carries the URL and request headers for opening the fuel web page.
 */
package app.webconfig

data class FuelWebConfig(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String?>
)
