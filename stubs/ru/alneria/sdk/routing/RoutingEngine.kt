// Stand-in for the map SDK's native routing engine (not served): the value types the Kotlin
// wrapper in src/main/java/ru/alneria/sdk/routing names; the engine hands their values.
package ru.alneria.sdk.routing

enum class RoadRule { UNKNOWN }
enum class Obstacle { GATE, WICKET }
enum class RouteSearchType { JAM }
enum class RouteCameraPurpose { SPEED_CONTROL, AVERAGE_SPEED_CONTROL, NO_STOPPING_CONTROL }
enum class RouteLaneManeuver { UNDEFINED }
enum class Settlement
enum class TrafficSpeedColor { UNDEFINED, GREEN, YELLOW, RED, DEEP_RED }
enum class CarInstructionCrossroadDirection { STRAIGHT }
enum class CarInstructionCrossroadLandmark { NONE }
enum class CarInstructionRoundaboutType { ENTRY, EXIT }
enum class PedestrianInstructionCrossroadLandmark { NONE }
enum class PedestrianInstructionCrossroadManeuverDirection { STRAIGHT }
enum class PublicTransportType {
    BUS, TROLLEYBUS, TRAM, SHUTTLE_BUS, METRO, SUBURBAN_TRAIN, FUNICULAR_RAILWAY, MONORAIL, WATERWAY_TRANSPORT,
    CABLE_CAR, SPEED_TRAM, PREMETRO, LIGHT_METRO, AEROEXPRESS, MOSCOW_CENTRAL_RING, MOSCOW_CENTRAL_DIAMETERS,
}
