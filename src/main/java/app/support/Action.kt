/*
 * Single-method command that runs some work with no arguments.
 */
package app.support

interface Action {
    fun execute()
}
