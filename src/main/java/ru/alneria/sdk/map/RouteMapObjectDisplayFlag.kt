package ru.alneria.sdk.map

/**
 * Display flags of route map object. Determines which parts of the route
 * should be visualized.
 *
 */
public enum class RouteMapObjectDisplayFlag(public val `value`: Int) {
    /** The route itself. */
    ROUTE_PARTS(1),

    /** Route [RoutePoint.Kind.START] point. */
    START_POINT(2),

    /** Route [RoutePoint.Kind.FINISH] point. */
    FINISH_POINT(4),

    /** Route intermediate points, see [RoutePoint.Kind] for more info. */
    INTERMEDIATE_POINTS(8),

    /** Route transport connection points, see [RoutePoint.Kind] for more info. */
    TRANPORT_CONNECTION_POINTS(16),

    /**
     * Route maneuvers.
     * See [ru.alneria.sdk.routing.Maneuver] class for more info.
     */
    MANEUVERS(32),

    /**
     * Route cameras. It is an object on route edge, see [ru.alneria.sdk.routing.RouteObject] for more info.
     */
    CAMERAS(64),

    /**
     * Route humps. It is an object on route edge, see [ru.alneria.sdk.routing.RouteObject] for more info.
     */
    HUMPS(128),

    /**
     * Route barriers. It is an object on route edge, see [ru.alneria.sdk.routing.RouteObject] for more info.
     */
    BARRIERS(256),

    /**
     * Route gates. It is an object on route edge, see [ru.alneria.sdk.routing.RouteObject] for more info.
     */
    GATES(512),

    /**
     * Route stairways. It is an object on route edge, see [ru.alneria.sdk.routing.RouteObject] for more info.
     */
    STAIRWAYS(1024),

    /**
     * Route pedestrian connection points, see [RoutePoint.Kind] for more info.
     */
    PEDESTRIAN_CONNECTION_POINTS(2048),

    /**
     * Route public transport platforms. It is an object on route edge, see [ru.alneria.sdk.routing.RouteObject] for more info.
     */
    PUBLIC_TRANSPORT_PLATFORMS(4096),

    /**
     * Route accidents. It is an event on a route edge, see [ru.alneria.sdk.routing.RouteEvent] for more info.
     */
    ACCIDENTS(8192),

    /**
     * Route road works. It is an event on a route edge, see [ru.alneria.sdk.routing.RouteEvent] for more info.
     */
    ROAD_WORKS(16384),

    /**
     * Route comments from user. It is an event on a route edge, see [ru.alneria.sdk.routing.RouteEvent] for more info.
     */
    COMMENTS(32768),

    /**
     * Route road restricions. It is an event on a route edge, see [ru.alneria.sdk.routing.RouteEvent] for more info.
     */
    ROAD_RESTRICTIONS(65536),

    /**
     * Route other events. It is an event on a route edge, see [ru.alneria.sdk.routing.RouteEvent] for more info.
     */
    OTHER_EVENTS(131072),

    /**
     * Route toll roads. It is an event on a route edge, see [ru.alneria.sdk.routing.RouteEvent] for more info.
     */
    TOLL_ROADS(262144),
    /**
     * Each value is a distinct power of two from 1 to 262144 (2^18), so flags can be OR-ed into
     * one mask without overlap. For example, ROUTE_PARTS, START_POINT and FINISH_POINT give 1 + 2
     * + 4 = 7. A new entry must take an unused bit, such as 524288.
     */
    ;

    /**
     * This is left empty so that companion extensions can be declared on the enum.
     */
    public companion object
}
