/*
 * Coordinate pair with a mock-provider flag that defaults to false; toString prints it under the
 * name Location.
 */
package location.model

data class Location2(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    val fromMockProvider: Boolean = false
) {
    override fun toString(): String =
        "Location(latitude=$latitude, longitude=$longitude, fromMockProvider=$fromMockProvider)"
}
