/*
 * Seven location states, from off and offline to fake, time or accuracy problems.
 */
package location.model

enum class LocationStatus {
    LOCATION_OFF, LOCATION_TIME_PROBLEM, LOCATION_ACCURACY_PROBLEM, LOCATION_FAKE, LOCATION_INTERNET_OFF, LOCATION_ON, LOCATION_OFFLINE
}
