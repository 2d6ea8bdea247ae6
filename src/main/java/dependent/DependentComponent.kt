package dependent

import app.chat.registration.TorsaNoDependency
import settings.api.SettingsDependencies

/**
 * The graph app.di23.ProviderFactory (kind 4) builds over the application's dependencies and their
 * settings dependencies; the last argument is the generated constructor's unused marker.
 */
class DependentComponent(
    val dependencies: TorsaNoDependency,
    val settingsDependencies: SettingsDependencies,
    @Suppress("UNUSED_PARAMETER") marker: Any?
)
