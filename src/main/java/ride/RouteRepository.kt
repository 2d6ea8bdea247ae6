package ride

/**
 * The route repository ModuleFactory types its first provider with (kind 0, DriverInfoChatFilter); no caller reads a member yet.
 */
interface RouteRepository
