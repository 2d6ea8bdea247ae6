/*
 * An Event2 that carries a version number and also stores it in its parameters under "version".
 * name and parameters are overridden to read this class's own fields. As a result, Event2's equals
 * and hashCode, and CompositeTracker's parameter writes, act on the versioned map.
 */
package analytics4

open class VersionedEvent : Event2 {
    val eventName: String
    val eventParameters: MutableMap<String, Any?>
    val version : Int
    val isRetained: Boolean

    /**
     * The base class receives its own copy without the version key, but the overridden parameters
     * getter hides that copy.
     */
    constructor(eventName: String,
                eventParameters: Map<String, Any?> = mutableMapOf(),
                version: Int = 1,
                isSticky: Boolean = false,
                isSilent: Boolean = false,
                isRetained: Boolean = false) : super(eventName, eventParameters.toMutableMap(), isSticky) {
        this.eventName = eventName
        // A copy of the caller's map. An existing "version" key is replaced, e.g.
        // VersionedEvent("x") has parameters {version=1}.
        this.eventParameters = eventParameters.toMutableMap().apply {
            put("version", version)
        }

        this.version = version
        this.isRetained = isRetained
    }

    override val name: String
        get() = this.eventName

    override val parameters: MutableMap<String, Any?>
        get() = this.eventParameters

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionedEvent) return false
        if (!super.equals(other)) return false

        return version == other.version
    }

    /**
     * Adds the version to the base hash, so version 2 adds 2.
     */
    override fun hashCode(): Int {
        return super.hashCode() + version
    }
}
