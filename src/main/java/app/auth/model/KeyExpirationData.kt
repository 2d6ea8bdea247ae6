/*
 * Holds a single message string and nothing else.
 */
package app.auth.model

data class KeyExpirationData(
    val message: String
)
