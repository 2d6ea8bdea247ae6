/*
 * Seven location states, including on, off, offline and fake.
 */
package location2

enum class LocationStatus {
    LOCATION_OFF,
    LOCATION_TIME_PROBLEM,
    LOCATION_ACCURACY_PROBLEM,
    LOCATION_INTERNET_OFF,
    LOCATION_ON,
    LOCATION_OFFLINE,
    LOCATION_FAKE
}
