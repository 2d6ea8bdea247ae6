package player

/**
 * The use case that handles the server's "came out" message, as app.settings4.ServiceProvider hands it to
 * app.orderchanges.DriverOrderChangesCoordinator (which names it HandleCameOutMessageFromServerUseCase).
 * Neither calls a member of it yet, so it holds none.
 */
class PlayerController
