/*
 * Declares a contract that tests a required string against a nullable one, answering true or
 * false.
 */
package app.contracts2

interface StringPairCheck {
    fun execute(first: String, second: String?): Boolean
}
