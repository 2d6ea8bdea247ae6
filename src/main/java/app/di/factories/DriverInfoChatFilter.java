package app.di.factories;

import ride.RouteRepository;
import route.RouteMapper;

/**
 * What ModuleFactory kind 0 builds from its two providers (typed there as the route repository and
 * route mapper), with only that constructor: nothing in the tree reads a member
 * of it, nor builds ModuleFactory kind 0.
 */
public final class DriverInfoChatFilter {
    public final RouteRepository routeRepository;
    public final RouteMapper routeMapper;

    public DriverInfoChatFilter(RouteRepository routeRepository, RouteMapper routeMapper) {
        this.routeRepository = routeRepository;
        this.routeMapper = routeMapper;
    }
}
