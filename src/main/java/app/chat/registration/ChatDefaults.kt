/*
 * Exposes `DEFAULT_VALUE` as a compile-time constant through the interface's companion object.
 */
package app.chat.registration

interface ChatDefaults {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
