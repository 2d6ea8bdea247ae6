/*
 * Declares a single no-argument clear operation that each implementer defines.
 */
package api.contract

interface Clearable {

    fun clear()
}
