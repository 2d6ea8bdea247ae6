/*
 * Pairs a latitude with a longitude; CoordinatesGlobal decides validity, not this class.
 */
package ru.alneria.sdk.coordinates

data class GeoPoint(val latitude: Latitude, val longitude: Longitude) {
    fun isValid(): Boolean {
        return CoordinatesGlobal.`$isValid`(this)
    }

    companion object
}
