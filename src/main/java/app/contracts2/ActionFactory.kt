/*
 * Declares a contract that turns one input string into an a_2 result.
 */
package app.contracts2

import lj.a_2

interface ActionFactory {
    fun execute(input: String): a_2
}
