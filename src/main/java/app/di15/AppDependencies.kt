package app.di15

import analytics3.AnalyticsHolder
import android.content.Context
import app.bottomsheet.manager.BottomSheetManager
import app.permission3.BackgroundLocationStatusSource
import app.permission3.PermissionServiceStarter
import app.permissions2.AutostartPermissionLauncher
import app.permissions2.AutostartRationaleDialog
import app.permissions2.PermissionDialogListener
import app.voice.callback.VoicePlayCallback
import driver.contracts.BooleanSingleSource
import driver.contracts.RefreshCallback
import permission.autostart.AutostartPermissionScheduler
import permissions.dialog.DialogShower

/**
 * The autostart permission's component, as Dagger writes it (its @Component is not in the tree): built from
 * the application's component and the context, it gives the autostart check's launcher of the rationale
 * dialog, its work scheduler, its start and its state, and injects the dialog's listener.
 */
class AppDependencies(private val dependencies: AppComponent, private val context: Context) : EventHandler {

    override fun getNavigator(): DialogShower = AutostartPermissionLauncher(AnalyticsHolder(dependencies.getStorage()), dependencies.getFeatureToggles())

    override fun getAnalytics(): VoicePlayCallback = AutostartPermissionScheduler(context)

    override fun getResourceProvider(): RefreshCallback = PermissionServiceStarter(dependencies.getNetwork())

    override fun getPreferences(): BooleanSingleSource = BackgroundLocationStatusSource(dependencies.getNetwork())

    override fun handleEvent(permissionsRequester: AutostartRationaleDialog) {
        permissionsRequester.listener =
            PermissionDialogListener(BottomSheetManager(dependencies.getNetwork()), dependencies.getSettings())
    }
}
