/*
 * Declares a callback that takes a single string value.
 */
package app.callbacks

interface StringAction {

    fun execute(value: String)

}
