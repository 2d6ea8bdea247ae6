/*
 * Declares a contract that joins a required string with an optional, nullable second string.
 */
package app.contracts2

interface StringCombiner {
    fun execute(first: String, second: String?): String
}
