package settingssync

import app.settings.model.SettingsItem
import app.settings4.SettingsViewModel
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** Each settings change sends the settings to the server (the view model's sendSettingsUseCase). */
class FlatMappingFunction(private val viewModel: SettingsViewModel) : Function<SettingsItem, CompletableSource> {

    override fun apply(item: SettingsItem): CompletableSource = viewModel.sendSettingsUseCase.execute()
}
