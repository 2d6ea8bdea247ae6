/*
 * Accepts a String and does nothing with it; a stateless singleton.
 */
package app.orderdetails

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {
        // no op
    }
}
