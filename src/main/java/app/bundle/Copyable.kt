/*
 * Declares a single clone() returning Any, so callers must cast the result.
 */
package app.bundle

interface Copyable {

    fun clone(): Any
}
