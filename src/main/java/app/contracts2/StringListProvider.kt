/*
 * Declares a contract that supplies a list of strings on demand, taking no input.
 */
package app.contracts2

interface StringListProvider {
    fun getItems(): List<String>
}
