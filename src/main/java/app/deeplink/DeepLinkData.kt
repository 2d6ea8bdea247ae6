/*
 * Holds deep-link parameters by name; values may be null.
 */
package app.deeplink

class DeepLinkData(
    linkUri: String,
    val params: Map<String, String?>
)
