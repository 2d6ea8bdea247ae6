package app.devicestatus

/**
 * The source of the WebView check (StatusCheckEmitter kind 2), made by ProviderFactoryX. The check reads the
 * installed WebView package itself, so this carries nothing.
 */
class MapScreenPresenter
