// Stand-in for the map SDK's native traffic service (not served): the states the engine hands
// the traffic control.
package ru.alneria.sdk.traffic

enum class TrafficControlStatus { HIDDEN, LOADING, ENABLED, DISABLED }

enum class TrafficScoreState { PENDING }
