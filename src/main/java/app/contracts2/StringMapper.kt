/*
 * Declares a contract that maps one string to another string.
 */
package app.contracts2

interface StringMapper {
    fun execute(input: String): String
}
