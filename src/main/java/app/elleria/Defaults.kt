/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.elleria

object Defaults {

    const val initialValue: Int = 0
}
