/*
 * Wraps an untyped value list; toString gives e.g. DefinitionParameters[a, b].
 */
package app.definition

class DefinitionParameters(private val _values: List<*> = ArrayList<Any>()) {
    val values
        get() = _values

    override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
