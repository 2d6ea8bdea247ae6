package remoteconfig

/** The module type app.di23.AppSetupFactory's remote config constructor takes; it holds nothing. */
class RemoteConfigModule
