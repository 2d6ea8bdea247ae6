/*
 * Single-method contract for anything that can be told to dismiss.
 */
package app.share

interface Dismissable {
    fun dismiss()
}
