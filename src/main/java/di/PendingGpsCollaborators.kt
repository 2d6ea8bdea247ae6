package di

/**
 * What the socket's message router (app.driver.WsMessageRouter) is built with for the messages whose handler class is
 * not in the tree: the stories' two (repository.SettingsPresenter and SettingsRouterImpl, not in the tree). They do
 * nothing.
 */
internal object PendingGpsCollaborators :
    app.settings.contract.SettingsPresenterContract, app.settings.contract.SettingsRouter {
    override fun startActions() {}
    override fun stopActions() {}
    override fun actionUpdated(message: String) {}
}
