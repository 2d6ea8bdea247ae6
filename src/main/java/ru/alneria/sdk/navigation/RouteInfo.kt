package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.TrafficRoute

/**
 * Current route info.
 */
public data class RouteInfo(
    /**
     * Route the navigation follows.
     */
    val trafficRoute: TrafficRoute,

    /**
     * List of intermediate points.
     */
    val intermediatePoints: List<IntermediatePointInfo>,

    /**
     * List of control cameras.
     */
    val cameras: List<CameraInfo>,

    /**
     * List of instructions.
     */
    val instructions: List<InstructionInfo>,

    /**
     * List of lane signs.
     */
    val landeVel: List<LaneSignInfo>,

    /**
     * List of maximum speed limits.
     */
    val maxSpeedLimits: List<SpeedLimitInfo>,

    /**
     * List of obstacles.
     */
    val obstacles: List<ObstacleInfo>,

    /**
     * List of all route position for humps.
     */
    val humps: List<RoutePosition>,

    /**
     * List of road names.
     */
    val roadNames: List<RoadNameInfo>,

    /**
     * List of road subtypes.
     */
    val roadSubtypes: List<RoadSubtypeInfo>,

    /**
     * List of road surfaces.
     */
    val roadSurfaces: List<RoadSurfaceInfo>,

    /**
     * List of road type.
     */
    val roadTypes: List<RoadTypeInfo>,

    /**
     * List of tolls.
     */
    val tolls: List<TollInfo>,

    /**
     * List of transport types.
     */
    val transportTypes: List<TransportTypeInfo>,

    /**
     * Route options.
     */
    val routeBuildOptions: RouteBuildOptions?,
) {

    /**
     * Empty companion allows extensions on RouteInfo.Companion. Being a data class, equals and
     * hashCode cover all fifteen properties, so two infos compare unequal when any list element
     * differs. Only routeBuildOptions may be null.
     */
    public companion object {}
}
