/*
 * Holds one maneuver instruction: optional icon resource ids, meters from the start, and the
 * distance, unit and street as strings.
 */
package driver.navigation

data class NavigatorManeuverInstruction(
    val maneuverIconRes: Int?,
    val landmarkIconRes: Int?,
    val distanceFromStartToManeuverMeters: Int,
    val distance: String,
    val distanceUnit: String,
    val street: String
) {

    /**
     * NULL_INSTANCE is always null, while EMPTY is a non-null instance with null icons, zero
     * meters and empty strings.
     */
    companion object {
        @JvmField
        val NULL_INSTANCE: NavigatorManeuverInstruction? = null

        @JvmField
        val EMPTY: NavigatorManeuverInstruction = NavigatorManeuverInstruction(
            maneuverIconRes = null,
            landmarkIconRes = null,
            distanceFromStartToManeuverMeters = 0,
            distance = "",
            distanceUnit = "",
            street = ""
        )
    }
}
