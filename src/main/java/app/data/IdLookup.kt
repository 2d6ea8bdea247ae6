/*
 * Resolves a name to a Long ID; the result is nullable.
 */
package app.data

interface IdLookup {
    fun findIdByName(name: String): Long?
}
