package geo

/** A position sent with a request, in degrees. */
data class CoordinatesRequest(val latitude: Double, val longitude: Double)
