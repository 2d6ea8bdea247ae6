/*
 * Bundles app settings and the send-settings action; appPreferences is exposed as a plain Java
 * field.
 */
package settings.send

import app.actions3.CompletableAction
import app.settings.AppSettings

class SendSettingsDependencies(
    @JvmField val appPreferences: AppSettings,
    val sendSettingsUseCase: CompletableAction,
)
