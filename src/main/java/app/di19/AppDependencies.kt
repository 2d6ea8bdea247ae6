package app.di19

import analytics4.Tracker
import api.contract.TokenApi
import app.action.ActionHandler
import app.address.Navigator
import app.analytics5.EventSink
import app.callbacks3.ActivityFragmentCallback
import app.data.FlagStore
import app.dialog2.DialogLauncher
import app.features4.FeatureFlags
import app.fragmentresult.ResultCallback
import app.launcher.ActiveOrderLauncher
import app.navigation5.ActivityResultHandler
import app.navigation6.ContactAvailabilityChecker
import app.navigation6.FragmentFactory
import app.pipeline2.ItemsSource
import app.selfemployed.dialog.DurationDialogLauncher
import app.share.ShareLauncher
import app.state4.FragmentNavigator
import app.webview.FragmentProvider
import auth.routing.AuthRouter
import bottomsheet2.DialogHandler
import dialogs.DialogsRelayInteractor
import dialogs.FragmentDialogShower
import error.handling.PermissionRequester
import permissions.dialog.DialogShower
import permissions.dialog.RationaleDialogShower
import photomoderation.PhotoModerationV2Router
import requisites.RequisitesDialogLauncher
import schedulers.SchedulerProvider

/**
 * What the application graph gives the dialogs menu's component (DaggerAppComponent reads each).
 * documentsDialogShower is the fuel screen's shower (DialogsFragment.toFuelScreenRouter).
 */
interface AppDependencies {
    fun eventSink(): EventSink
    fun tracker(): Tracker
    fun activityFragmentCallback(): ActivityFragmentCallback
    fun authRouter(): AuthRouter
    fun photoModerationV2Router(): PhotoModerationV2Router
    fun fragmentNavigator(): FragmentNavigator
    fun fragmentResultCallback(): ResultCallback
    fun dialogLauncher(): DialogLauncher
    fun activityResultHandler(): ActivityResultHandler
    fun dialogHandler(): DialogHandler
    fun permissionRequester(): PermissionRequester
    fun fragmentDialogShower(): FragmentDialogShower
    fun shareLauncher(): ShareLauncher
    fun rationaleDialogShower(): RationaleDialogShower
    fun dialogShower(): DialogShower
    fun documentsDialogShower(): documents.dialog.DialogShower
    fun actionHandler(): ActionHandler
    fun durationDialogLauncher(): DurationDialogLauncher
    fun fragmentFactory(): FragmentFactory
    fun resultCallback(): app.result.ResultCallback
    fun fragmentProvider(): FragmentProvider
    fun activeOrderLauncher(): ActiveOrderLauncher
    fun navigator(): Navigator
    fun requisitesDialogLauncher(): RequisitesDialogLauncher
    fun blockingDialogLauncher(): app.selfemployed.dialog.DialogLauncher
    fun featureFlags(): FeatureFlags
    fun tokenApi(): TokenApi
    fun itemsSource(): ItemsSource
    fun dialogsRelayInteractor(): DialogsRelayInteractor
    fun schedulerProvider(): SchedulerProvider
    fun flagStore(): FlagStore
    fun contactAvailabilityChecker(): ContactAvailabilityChecker
}
