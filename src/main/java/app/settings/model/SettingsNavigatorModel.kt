/*
 * Holds the chosen navigator as mutable live state, seeded from the stored default navigator code,
 * and derives display values from it through mapLiveData. As a data class, its equality covers
 * only the four constructor values, not this live state.
 */
package app.settings.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.mapLiveData
import app.settings.AppSettings
import app.shared.command.TextExecutor
import navigation.YandexNavigationAppsManagerProxy
import navigator.NavigatorApp
import ru.zennomex.driver.R

data class SettingsNavigatorModel(
    val applicationPreferences: AppSettings,
    val checkInstallationStatusUseCase: TextExecutor,
    val updateListener: (SettingsModel) -> Unit,
    val yandexNavigationAppsManagerProxy: YandexNavigationAppsManagerProxy
) : SettingsModel {
    val navigatorState = MutableLiveData(NavigatorApp.fromId(applicationPreferences.getDefaultNavigatorCode()))
    /**
     * Resource id 0 is never a valid resource, so an app without a title falls back to the
     * empty-navigator string.
     */
    val titleRes: LiveData<Int> = navigatorState.mapLiveData { navigatorApp ->
        if (navigatorApp.titleResource == 0) R.string.settings_navigator_empty
        else navigatorApp.titleResource
    }
    /**
     * Both this mapping and installedApps ignore the emitted app and ask the proxy afresh each
     * time the mapping runs.
     */
    val appsCount = navigatorState.mapLiveData { yandexNavigationAppsManagerProxy.getAppsCount() }
    val hasApps: LiveData<Boolean> = appsCount.mapLiveData { it != 0 }
    val installedApps = navigatorState.mapLiveData { yandexNavigationAppsManagerProxy.getInstalledApps() }
    /**
     * ALWAYS_ASK short-circuits to true without calling execute; any other app yields execute's
     * result for its package name.
     */
    val shouldShowChoice: LiveData<Boolean> = navigatorState.mapLiveData { navigatorApp ->
        navigatorApp == NavigatorApp.ALWAYS_ASK
                || checkInstallationStatusUseCase.execute(navigatorApp.packageName)
    }
}
