package ride

/**
 * The ride's route repository that the active order's AppComponent hands out (securityProvider); no caller reads a member yet.
 */
interface RouteRepository
