/*
 * Single-method contract: implementers provide refresh(), taking no arguments and returning
 * nothing.
 */
package app.payment

interface Refreshable {
    fun refresh()
}
