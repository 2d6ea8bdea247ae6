/*
 * Declares a contract that maps one input string to one output string.
 */
package app.contracts2

interface StringTransformer {
    fun execute(input: String): String
}
