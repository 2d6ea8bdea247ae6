/*
 * Contract for an action that runs when execute() is called and returns an lj.a_2.
 */
package app.actions3

import lj.a_2

interface CompletableAction {

    fun execute(): a_2
}
