/*
 * Gives other parts of the app one place to open dialogs, web pages, bottom sheets and toasts:
 * this fragment's child fragment manager and its dialogsContainer and backLayerDialogContainer
 * views hold what they show. The injected launchers do the showing. featureList maps each callback
 * type to a launcher call, and it is handed to featureMediator in onStart and taken back in
 * onStop, so these callbacks reach the fragment only while it is started. The OrderIdStatusHandler
 * view model holds state that outlives the view: info-event ids, the active order hash and
 * visibility flags. onViewCreated observes its LiveData to show simple bottom sheets, toasts and
 * the positions dialog.
 */
package app.dialogs2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.action.ActionHandler
import app.address.Navigator
import app.bottomsheet.SimpleBottomSheetDialogFragment
import app.bottomsheet.ui.DialogHelper
import app.callbacks3.ActivityFragmentCallback
import app.callbacks3.TypedCallback
import app.dialog2.DialogLauncher as DashboardDialogLauncher
import app.di26.HasComponentDependencies
import app.di19.InjectionComponent as DialogsComponent
import veldatra.AppComponent as DialogsDependencies
import veldatra.VeldaTraModule as DialogsModule
import app.features4.FeatureFlags
import app.fragmentresult.ResultCallback as FragmentResultCallback
import app.navigation6.FragmentFactory
import app.navigation5.ActivityResultHandler
import app.launcher.ActiveOrderLauncher
import app.listeners.CombinedListener
import livedata.observeData
import app.map.util.MapUtils.removeFragments
import app.state4.FragmentNavigator
import app.result.ResultCallback
import app.selfemployed.dialog.BlockingType
import app.selfemployed.dialog.DialogLauncher
import app.selfemployed.dialog.DurationDialogLauncher
import app.share.Dismissable
import app.share.OpenRequest
import app.share.ShareLauncher
import app.share.ShareTarget
import app.toast.ToastContainer
import app.toast.ToastView
import app.ui.event.Event2 as FeatureEvent
import app.webview.FragmentProvider
import auth.routing.AuthRouter
import dialogs.FragmentDialogShower
import documents.DocumentType
import error.handling.DriverStatus
import error.handling.PermissionRequester
import infoevent.InfoEventType
import javax.inject.Inject
import logging.Logger
import app.snapshot.Snapshot
import permissions.dialog.DialogShower
import permissions.dialog.RationaleDialogShower
import photomoderation.PhotoModerationV2Router
import bottomsheet2.DialogHandler
import requisites.RequisitesDialogLauncher
import ru.zennomex.driver.R
import ui.dialog.DialogModel

/**
 * Acts as the ToastView.ActionListener for every toast it shows, so a tap on a toast link comes
 * back through onActionClick.
 */
class DialogsFragment : Fragment(R.layout.dialogs_fragment), ToastView.ActionListener, Dismissable {

    /**
     * Shared by the document, news, schedule, receipt and generic web-page entries, and by
     * showDialogByType.
     */
    @Inject
    lateinit var webViewRouter: ShareLauncher

    @Inject
    lateinit var photoModerationV2Router: PhotoModerationV2Router

    @Inject
    lateinit var tariffsRouter: FragmentResultCallback

    @Inject
    lateinit var dialogsMenuHelpRouter: ActivityResultHandler

    @Inject
    lateinit var choosePartnerRouter: FragmentNavigator

    @Inject
    lateinit var blockingSelfEmployedRouter: DialogLauncher

    @Inject
    lateinit var blockingByMotivationRouter: DurationDialogLauncher

    /**
     * Read only by the lazy viewModel below, so the view model must not be touched before onAttach
     * has run inject.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var usefulInformationRouter: FragmentDialogShower

    @Inject
    lateinit var runInBackgroundPermissionRationaleDialogRouter: RationaleDialogShower

    @Inject
    lateinit var autostartPermissionMissingRationaleDialogRouter: DialogShower

    @Inject
    lateinit var belriNexPositionsRouter: DialogHandler

    @Inject
    lateinit var dashboardRouter: DashboardDialogLauncher

    @Inject
    lateinit var toMapLayersPreferencesDialogRouter: ActivityFragmentCallback

    @Inject
    lateinit var addressSelectorRouter: Navigator

    @Inject
    lateinit var documentsRouter: ResultCallback

    @Inject
    lateinit var requisitesBottomSheetRouter: RequisitesDialogLauncher

    @Inject
    lateinit var toPreOrdersDialogRouter: AuthRouter

    @Inject
    lateinit var toRateClientDialogRouter: ActiveOrderLauncher

    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var errorSwitchingRobotRouter: PermissionRequester

    /**
     * Receives featureList on each start and gives it up on each stop, which decides when the
     * callbacks below can fire.
     */
    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var toFuelScreenRouter: documents.dialog.DialogShower

    @Inject
    lateinit var loyaltyProgramStatusRouter: FragmentProvider

    @Inject
    lateinit var permissionsFlowRouter: ActionHandler

    @Inject
    lateinit var freightContractRouter: FragmentFactory

    /**
     * Non-null only between onViewCreated and onDestroyView; infoEvents uses a safe call so a late
     * event has no effect.
     */
    private var snackbarView: ToastContainer? = null

    /**
     * ViewModelProvider(this, ...) scopes the instance to this fragment, so infoEventIds and the
     * LiveData values persist when the view is recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OrderIdStatusHandler::class.java]
    }

    /**
     * The lambdas call requireActivity and childFragmentManager only when invoked, and that is
     * valid because the list is registered only while the fragment is started. Most entries add
     * their screen to R.id.dialogsContainer so it stacks inside this fragment.
     */
    private val featureList = listOf<app.listeners.Listener>(
        TypedCallback.RunInBackgroundRationale { registered ->
            runInBackgroundPermissionRationaleDialogRouter.show(requireActivity(), childFragmentManager, registered)
        },
        TypedCallback.AutostartRationale { withBattery ->
            autostartPermissionMissingRationaleDialogRouter.show(requireActivity(), childFragmentManager, withBattery)
        },
        TypedCallback.ClearDialogs {
            // Removes every current child fragment, including those added by the other entries in
            // this list.
            removeFragments(childFragmentManager, childFragmentManager.fragments)
        },
        TypedCallback.DocumentsAndPhotos {
            // Passes the enum ordinal as the type, so the receiving side depends on the
            // DocumentType declaration order.
            webViewRouter.launchPlainShare(
                activity = activity,
                fragmentManager = childFragmentManager,
                containerId = R.id.dialogsContainer,
                title = getString(R.string.dialogs_documents_and_photos),
                type = DocumentType.UPLOAD_DOC_SCANS.ordinal
            )
        },
        TypedCallback.Documents {
            documentsRouter.onResult(R.id.dialogsContainer, childFragmentManager)
        },
        TypedCallback.Support {
            // Support and SupportRequests differ only in type and share one title string; both go
            // through the feature-flag switch in showDialogByType.
            showDialogByType(DocumentType.SUPPORT.ordinal, getString(R.string.dialogs_title_support))
        },
        TypedCallback.SupportRequests {
            showDialogByType(DocumentType.SUPPORT_REQUESTS_LIST.ordinal, getString(R.string.dialogs_title_support))
        },
        TypedCallback.MapLayersPreferences {
            toMapLayersPreferencesDialogRouter.onActivityFragmentIndexChanged(
                requireActivity(), childFragmentManager, R.id.dialogsContainer
            )
        },
        TypedCallback.News {
            // News passes close = false explicitly, while the schedule entry below leaves close at
            // the launcher's default.
            webViewRouter.launchTypeShare(
                activity = activity,
                fragmentManager = childFragmentManager,
                title = getString(R.string.dialogs_title_news),
                type = DocumentType.MESSAGES.ordinal,
                close = false
            )
        },
        TypedCallback.GeominimalsSchedule {
            webViewRouter.launchTypeShare(
                activity = activity,
                fragmentManager = childFragmentManager,
                title = getString(R.string.dialogs_geominimals_schedule),
                type = DocumentType.GEOMINIMALS.ordinal
            )
        },
        TypedCallback.Requisites {
            requisitesBottomSheetRouter.show(requireActivity(), childFragmentManager, R.id.dialogsContainer)
        },
        TypedCallback.HideSelfEmployedBlocking {
            blockingSelfEmployedRouter.dismissBlockingDialog(requireActivity(), childFragmentManager)
        },
        TypedCallback.SelfEmployedBlocking { args ->
            blockingSelfEmployedRouter.showBlockingDialog(
                activity = requireActivity(),
                fragmentManager = childFragmentManager,
                container = R.id.dialogsContainer,
                description = args.message,
                title = args.title,
                type = args.blockingType
            )
        },
        TypedCallback.HelpMenu {
            dialogsMenuHelpRouter.handleResult(requireActivity(), R.id.dialogsContainer, childFragmentManager)
        },
        TypedCallback.ShowCodeScreen {
            toPreOrdersDialogRouter.showCodeScreen(requireActivity(), childFragmentManager, R.id.dialogsContainer)
        },
        TypedCallback.ShowPhoneScreen {
            toPreOrdersDialogRouter.showPhoneScreen(requireActivity(), childFragmentManager, R.id.dialogsContainer)
        },
        TypedCallback.ShowSmsScreen {
            toPreOrdersDialogRouter.showSmsScreen(requireActivity(), childFragmentManager, R.id.dialogsContainer)
        },
        TypedCallback.Tariffs {
            tariffsRouter.onResult(R.id.dialogsContainer, childFragmentManager)
        },
        TypedCallback.Dashboard {
            dashboardRouter.showDialog(requireActivity(), childFragmentManager, R.id.dialogsContainer)
        },
        TypedCallback.PhotoModeration {
            photoModerationV2Router.openPhotoModeration(R.id.dialogsContainer, childFragmentManager)
        },
        TypedCallback.ChoosePartner {
            choosePartnerRouter.showFragment(R.id.dialogsContainer, childFragmentManager)
        },
        TypedCallback.OpenWebPage { openRequest ->
            when (openRequest) {
                is OpenRequest.OpenSource -> {
                    // Each ShareTarget variant picks a different launcher call: a fiscal receipt
                    // opens its HTML with the PDF as backupUrl, and a bare Url opens with an empty
                    // title.
                    when (val source = openRequest.source) {
                        is ShareTarget.FiscalReceipt -> {
                            webViewRouter.launchUrlShare(
                                activity = activity,
                                fragmentManager = childFragmentManager,
                                title = getString(R.string.dialogs_title_fiscal_receipt),
                                url = source.htmlUrl,
                                backupUrl = source.pdfUrl
                            )
                        }
                        is ShareTarget.Type -> {
                            // Routed through showDialogByType so that the
                            // openWebPageInNewBottomSheet flag picks the launcher here as well.
                            showDialogByType(source.type, source.title)
                        }
                        is ShareTarget.Url -> {
                            webViewRouter.launchUrlShare(
                                activity = activity,
                                fragmentManager = childFragmentManager,
                                title = "",
                                url = source.htmlUrl
                            )
                        }
                        is ShareTarget.TypeAndUrl -> {
                            webViewRouter.launchFileShare(
                                activity,
                                childFragmentManager,
                                source.title,
                                source.type,
                                source.path,
                                null,
                                true,
                                null
                            )
                        }
                    }
                }
                is OpenRequest.OpenUrl -> {
                    webViewRouter.launchWithSource(
                        activity,
                        childFragmentManager,
                        R.id.dialogsContainer,
                        openRequest.title,
                        openRequest.url,
                        openRequest.payload,
                        null
                    )
                }
                is OpenRequest.OpenType -> {
                    webViewRouter.launchShare(
                        activity = activity,
                        fragmentManager = childFragmentManager,
                        containerId = R.id.dialogsContainer,
                        title = openRequest.title,
                        type = openRequest.type,
                        path = openRequest.path,
                        payload = openRequest.payload
                    )
                }
            }
        },
        TypedCallback.UsefulInformation {
            // Falls back to false while usefulInformationVisible has no value yet.
            usefulInformationRouter.showDialog(
                requireActivity(),
                childFragmentManager,
                R.id.dialogsContainer,
                viewModel.usefulInformationVisible.value ?: false
            )
        },
        TypedCallback.InfoEvent { params ->
            val idStore = viewModel.infoEventIds
            // The key joins channel id and message with an underscore, e.g. channel "Error" and
            // message "No GPS" give "Error_No GPS".
            val key = params.channelId + "_" + params.message
            // Keeps toast ids stable: a channel and message pair seen before reuses its stored id,
            // and a new pair takes nextId. Example: with nextId 5, the first "Error_No GPS" gets
            // "5" and nextId becomes 6; a repeat of it gets "5" again.
            val storedId = idStore.ids[key]
            val event = if (storedId != null) {
                params.copy(id = storedId)
            } else {
                val newId = idStore.nextId
                idStore.ids[key] = newId.toString()
                idStore.nextId += 1L
                params.copy(id = newId.toString())
            }
            // Setting the value drives the infoEvents observer in onViewCreated, which builds the
            // ToastView from this event.
            viewModel.infoEvents.value = event
        },
        TypedCallback.PhotoModerationResult { args ->
            photoModerationV2Router.showModerationResult(
                args.title,
                args.subtitle,
                args.time,
                childFragmentManager,
                R.id.dialogsContainer
            )
        },
        TypedCallback.PhotoModerationInfo {
            photoModerationV2Router.showInfoDialog(requireActivity(), childFragmentManager)
        },
        TypedCallback.FuelScreenPdf { pdfUrl ->
            openFuelScreen(pdfUrl)
        },
        TypedCallback.FuelScreenHtml { htmlUrl ->
            openFuelScreen(htmlUrl = htmlUrl)
        },
        TypedCallback.LoyaltyProgramStatus {
            // Added with commit, not commitNow, so the fragment appears on a later pass of the
            // main thread.
            val fragment = loyaltyProgramStatusRouter.createFragment()
            childFragmentManager.commit {
                add(R.id.dialogsContainer, fragment, "FRAGMENT_TAG_LOYALTY_PROGRAM_STATUS")
            }
        },
        TypedCallback.PermissionsFlow { data ->
            permissionsFlowRouter.perform(data.request, requireActivity(), childFragmentManager, R.id.dialogsContainer)
            // Runs right after perform returns, whatever perform did.
            data.completion()
        },
        TypedCallback.PermissionsFlowMessage { message ->
            permissionsFlowRouter.dismiss(message, requireActivity(), childFragmentManager)
        },
        TypedCallback.BlockingByMotivation { time ->
            blockingByMotivationRouter.showDialog(requireActivity(), childFragmentManager, R.id.dialogsContainer, time)
        },
        TypedCallback.SwitchingRobotError { args ->
            if (args.errorType == DriverStatus.NO_CAR) {
                // NO_CAR is the only status routed to the permission request, and a null title
                // becomes an empty string.
                errorSwitchingRobotRouter.requestPermission(
                    context = requireActivity(),
                    fragmentManager = childFragmentManager,
                    container = R.id.dialogsContainer,
                    title = args.title.orEmpty(),
                )
            } else {
                // Only the three self-employed statuses map to a BlockingType; any other status
                // yields null and nothing is shown.
                val blockingType = when (args.errorType) {
                    DriverStatus.SELF_EMPLOYED_NO_STATUS -> BlockingType.NO_STATUS
                    DriverStatus.SELF_EMPLOYED_NO_REQUISITES -> BlockingType.NO_REQUISITES
                    DriverStatus.SELF_EMPLOYED_UNBOUND -> BlockingType.UNBOUND
                    else -> null
                }

                if (blockingType != null) {
                    blockingSelfEmployedRouter.showBlockingDialog(
                        activity = requireActivity(),
                        fragmentManager = childFragmentManager,
                        container = R.id.dialogsContainer,
                        description = args.description.orEmpty(),
                        title = args.title.orEmpty(),
                        type = blockingType,
                    )
                }
            }
        },
        TypedCallback.RateClient { hashId ->
            toRateClientDialogRouter.launch(activity, childFragmentManager, R.id.dialogsContainer, hashId)
        },
        TypedCallback.AddressSelector { event ->
            addressSelectorRouter.openComponentSearch(event, R.id.dialogsContainer, childFragmentManager)
        },
        // The robots selector's home and destination addresses (its Command.DataCommand's launch arguments).
        app.ui.event.Dispatcher.ItemSelected { args ->
            addressSelectorRouter.openAddressSearch(args, R.id.dialogsContainer, childFragmentManager)
        },
        TypedCallback.FreightContract {
            showFreightContract()
        }
    )

    /**
     * Reads the current active order hash once. A null or blank value, such as "   ", is logged as
     * an IllegalStateException and no fragment is added.
     */
    private fun showFreightContract() {
        val hash = viewModel.activeOrderIdHash.value
        if (hash.isNullOrBlank()) {
            val exception =
                IllegalStateException("Failed to show freight contract: 'activeOrderIdHash=$hash' is invalid.")
            Logger.e(exception)
            return
        }
        val fragment = freightContractRouter.createFragmentById(hash)
        childFragmentManager.commit {
            add(R.id.dialogsContainer, fragment, "FRAGMENT_TAG_FREIGHT_CONTRACT")
        }
    }

    /**
     * Each caller sets exactly one of the two URLs and leaves the other null; the PDF callback
     * relies on pdfUrl being the first parameter.
     */
    private fun openFuelScreen(pdfUrl: String? = null, htmlUrl: String? = null) {
        toFuelScreenRouter.show(requireActivity(), pdfUrl = pdfUrl, htmlUrl = htmlUrl, childFragmentManager, R.id.dialogsContainer)
    }

    /**
     * With the flag on, the bottom-sheet launcher gets an empty path and a Snapshot of four nulls;
     * with it off, the type launcher is used. close is computed the same way in both branches.
     */
    private fun showDialogByType(type: Int, title: String) {
        if (features.openWebPageInNewBottomSheet.value) {
            webViewRouter.launchShare(
                activity = activity,
                fragmentManager = childFragmentManager,
                containerId = R.id.dialogsContainer,
                type = type,
                title = title,
                path = "",
                payload = Snapshot(null, null, null, null),
                close = type.isNotOfficesType()
            )
        } else {
            webViewRouter.launchTypeShare(
                activity,
                childFragmentManager,
                type = type,
                title = title,
                close = type.isNotOfficesType()
            )
        }
    }

    /**
     * Treats the Int as a DocumentType ordinal and returns true for every type except OFFICES. An
     * out-of-range value such as -1 throws ArrayIndexOutOfBoundsException, a subclass of the
     * caught type, so it is logged and gives false.
     */
    private fun Int.isNotOfficesType(): Boolean {
        return try {
            DocumentType.values()[this] !in arrayOf(DocumentType.OFFICES)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e(Exception(e))
            false
        }
    }

    /**
     * The application context must implement HasComponentDependencies, and its dependencies must
     * be an AppComponent, or the casts throw. getOrCreate reuses a component that is already
     * registered.
     */
    override fun onAttach(context: Context) {
        val dependencies =
            (context.applicationContext as HasComponentDependencies<*>).dependencies as DialogsDependencies
        (context.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getOrCreate(DialogsComponent::class.java, DialogsModule(dependencies))
            .inject(this)
        // Injection runs before super.onAttach, so every injected field is set before any later
        // lifecycle callback reads it.
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The container was added to the window's decor view rather than to this fragment's
        // layout, so it has to be detached here or it would outlive the view.
        snackbarView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        snackbarView = null
        // The component is released only when the activity is finishing; on a configuration change
        // it stays registered and getOrCreate returns it again.
        if (activity?.isFinishing == true) {
            (requireContext().applicationContext as HasComponentDependencies<*>)
                .componentRegistry
                .release(DialogsComponent::class.java)
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onItemsRemoved in onStop, so the same list is never registered twice in a
        // row.
        featureMediator.onItemsAdded(featureList)
    }

    override fun onStop() {
        featureMediator.onItemsRemoved(featureList)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MATCH_PARENT on the decor view lets toasts overlay the whole window, not only this
        // fragment's area.
        snackbarView = ToastContainer(requireContext()).also {
            (requireActivity().window?.decorView as ViewGroup).addView(
                it,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        // For Bottom Sheet Dialog.
        viewModel.simpleDialogEvents.observeData(viewLifecycleOwner) { simpleDialogEvent ->
            val dialogModel = DialogModel(
                "",
                simpleDialogEvent.title,
                simpleDialogEvent.subtitle,
                simpleDialogEvent.text,
                true,
                null,
                false
            )
            // The model travels in the arguments bundle under the "model" key.
            val dialogFragment = SimpleBottomSheetDialogFragment().apply {
                arguments = bundleOf("model" to dialogModel)
            }
            DialogHelper.showDialogWithOptions(
                fragment = dialogFragment,
                activity = activity,
                fragmentManager = childFragmentManager,
                containerViewId = R.id.dialogsContainer
            )
        }
        // For Events Snackbar View.
        viewModel.infoEvents.observeData(viewLifecycleOwner) { events ->
            val viewSettings = when (events.showType) {
                // The when is an expression, so it must cover every InfoEventType constant. Only
                // INFO_FAIL_WITH_LINK accepts a tap as well as a swipe.
                InfoEventType.ERROR_TEMPORARY -> ToastView.ViewSettings(
                    ToastView.Duration.TEMPORARY,
                    listOf(ToastView.Gesture.SWIPE),
                    ToastView.ShowType.ERROR
                )
                InfoEventType.INFO_SUCCESS_CONSTANT -> ToastView.ViewSettings(
                    ToastView.Duration.CONSTANT,
                    listOf(ToastView.Gesture.SWIPE),
                    ToastView.ShowType.INFO_SUCCESS
                )
                InfoEventType.INFO_FAIL_WITH_LINK -> ToastView.ViewSettings(
                    ToastView.Duration.CONSTANT,
                    listOf(ToastView.Gesture.TAP, ToastView.Gesture.SWIPE),
                    ToastView.ShowType.INFO_FAIL
                )
            }

            val snackbarEvent = ToastView(
                requireContext(),
                events.id,
                viewSettings
            )

            // Passes this as the listener, so a tap on the toast calls onActionClick with the
            // event's url.
            snackbarView?.showToast(snackbarEvent, events.message, events.url, this)
        }

        viewModel.belriNexPositionsVisible.observeData(viewLifecycleOwner) { belriNexPositionsVisible ->
            if (belriNexPositionsVisible) {
                // This dialog uses backLayerDialogContainer instead of dialogsContainer, and a
                // false value dismisses it through the same router.
                belriNexPositionsRouter.showDialog(requireActivity(), childFragmentManager, R.id.backLayerDialogContainer)
            } else {
                belriNexPositionsRouter.dismissDialog(childFragmentManager)
            }
        }
    }

    override fun onActionClick(url: String) {
        // Wraps the tapped url in a Query event and hands it to the mediator, which forwards it to
        // whatever listens for it.
        featureMediator.onResult(FeatureEvent.Query(url))
    }

    override fun dismiss() {
        showFreightContract()
    }

    companion object {

        const val requestCode = 0
    }
}
