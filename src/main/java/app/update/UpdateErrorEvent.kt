/*
 * Base for error events: its single parameter is the error message, with null stored as empty
 * text.
 */
package app.update

abstract class UpdateErrorEvent(eventName: String, errorMessage: String?) :
    UpdateEvent(eventName) {

    private val params = mapOf(
        "ErrorMessage" to "${errorMessage.orEmpty()}"
    )

    override fun getParams(): Map<String, String> {
        return params
    }

}
