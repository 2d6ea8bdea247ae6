package analytics4

open class Event2(
    open val name: String,
    parameters: Map<String, Any?> = mutableMapOf(),
    val isSticky: Boolean = false,
) {

    /** A copy of the caller's map (callers pass read-only mapOf maps), so it can be added to. */
    open val parameters: MutableMap<String, Any?> = parameters.toMutableMap()

    /**
     * Equality and hash use only name and parameters; isSticky is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Event2) return false

        return name == other.name &&
                parameters == other.parameters
    }

    /**
     * The hash changes whenever the parameters map is mutated, e.g. by addCommonEventParams.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

}
