/*
 * Base of all update events: a name plus string parameters for logging.
 */
package app.update

abstract class UpdateEvent(val eventName: String) {

    abstract fun getParams(): Map<String, String>

}
