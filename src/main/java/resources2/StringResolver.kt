/*
 * Looks up strings, formatted strings and colors by resource id.
 */
package resources2

interface StringResolver {
    fun getString(resId: Int): String
    fun formatString(resId: Int, vararg formatArgs: Any?): String
    fun getColor(resId: Int): Int
}
