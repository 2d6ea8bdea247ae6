/*
 * Returns a boolean on demand, with no arguments and nothing asynchronous.
 */
package driver.contracts

interface BooleanProvider {

    fun provide(): Boolean

}
