/*
 * Holds three nullability levels: one global level, an optional migration level, and levels set
 * per annotation name. Two settings are equal, and hash the same, only when all three constructor
 * values match. d and e are left out of equals, hashCode and toString.
 */
package nullability.annotations

class Jsr305Settings(
        val globalLevel: g0_2,
        val migrationLevel: g0_2? = null,
        val userDefinedLevelForSpecificAnnotation: Map<jm.c_2, g0_2> = emptyMap()
) {
    val d = lazy(z_2(this))

    /**
     * False whenever migrationLevel is null, even if globalLevel is IGNORE.
     */
    val e: Boolean = globalLevel == g0_2.IGNORE && migrationLevel == g0_2.IGNORE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        return userDefinedLevelForSpecificAnnotation == other.userDefinedLevelForSpecificAnnotation
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        // A null migration level adds 0, so null and non-null levels hash apart.
        result = 31 * result + (migrationLevel?.hashCode() ?: 0)
        result = 31 * result + userDefinedLevelForSpecificAnnotation.hashCode()
        return result
    }

    override fun toString() = "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, " +
            "userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
}
