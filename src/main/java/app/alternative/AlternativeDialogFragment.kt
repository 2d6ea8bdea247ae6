/*
 * Runs a bottom sheet that offers alternative ways to act on an order: external navigators,
 * copying the address or coordinates, and voice playback. onAttach injects the factory, onCreate
 * builds both view models from it, and initViews creates the adapter, fills the list and
 * subscribes to view model events. A tap logs the choice and records analytics, then stores the
 * chosen alternative. Navigator types branch on the RouteDecision from navigatorChain. The view
 * model's events then open OrderRoadFragment, copy to the clipboard, show VoicePlayFragment or
 * close the sheet. The RouteDialogCallbacks methods take what the user picks in the road dialog.
 */
package app.alternative

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsEvent2
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.common3.MapAction
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.livedata.observeData
import app.mapcontrols.di.RouteDecision
import app.order4.Address as Address2
import app.order4.Order as Order2
import app.order5.NavigationAppsViewModel
import app.route.ui.OrderRoadFragment
import app.route.ui.RouteDialogCallbacks
import app.speech.VoicePlayFragment
import app.window.Toast2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import navigator.NavigatorApp
import navigator.NavigatorApp.YANDEX_MAPS
import navigator.NavigatorApp.YANDEX_NAVIGATOR
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.type.AlternativeType.COPY_ADDRESS
import ru.zennomex.driver.type.AlternativeType.COPY_COORDINATES
import ru.zennomex.driver.type.AlternativeType.OPEN_2GIS
import ru.zennomex.driver.type.AlternativeType.OPEN_BGEO
import ru.zennomex.driver.type.AlternativeType.OPEN_GOOGLE_MAPS
import ru.zennomex.driver.type.AlternativeType.OPEN_HERE_WEGO
import ru.zennomex.driver.type.AlternativeType.OPEN_MAPS_ME
import ru.zennomex.driver.type.AlternativeType.OPEN_NAVITEL
import ru.zennomex.driver.type.AlternativeType.OPEN_YANDEX_MAP
import ru.zennomex.driver.type.AlternativeType.OPEN_YANDEX_NAVIGATOR
import ru.zennomex.driver.type.AlternativeType.VOICE_PLAY
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

class AlternativeDialogFragment : BottomSheetFragment(R.layout.fragment_alternative_dialog), RouteDialogCallbacks {

    /**
     * Bundle keys and dialog tags; EXTRA_ORDER and EXTRA_NAVIGATOR are read back from arguments.
     */
    companion object {
        private const val EXTRA_ORDER = "84557b17-1307-4dfb-8a8a-e3666a498f2d"
        private const val EXTRA_NAVIGATOR = "87b3e63a-ee87-4e8d-a98a-3889588bd082"
        private const val EXTRA_ADDRESS = "ru.zennomex.driver.EXTRA_ADDRESS"
        private const val FRAGMENT_TAG_ORDER_ROAD_DIALOG = "ru.zennomex.driver.FRAGMENT_TAG_ORDER_ROAD_DIALOG"
        private const val FRAGMENT_TAG_VOICE_PLAY = "ru.zennomex.driver.FRAGMENT_TAG_VOICE_PLAY"
        private const val TTS_PACKAGE_NAME = "com.google.android.tts"
    }

    /**
     * Set in onAttach; onCreate needs it to build both view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both are assigned in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var redirectsCountViewModel: NavigationAppsViewModel
    private lateinit var alternativesViewModel: AlternativeViewModel

    /**
     * Kept only so onDestroyView can detach the adapter.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAddressClicked(address: Address2) {
        alternativesViewModel.handleAddressSelection(address)
    }

    /**
     * currentAlternative was set by the last row tap; if that type has no navigator, the call does
     * nothing. Null goes to errorEvent, whose observer closes the sheet for any value, before
     * navigation starts.
     */
    override fun onOrderClicked(order: Order2) {
        val relatedNavigatorType = alternativesViewModel.currentAlternative.relatedNavigatorType
        if (relatedNavigatorType != null) {
            alternativesViewModel.errorEvent.value = null
            alternativesViewModel.startNavigationUseCase.startNavigationForOrder(order, relatedNavigatorType)
        }
    }

    /**
     * The adapter gets redirectsCountViewModel for its row bindings, while the click lambda works
     * through alternativesViewModel.
     */
    override fun initViews(view: View) {
        applySystemWindowInsetsForContent()
        val adapter = AlternativeAdapter(redirectsCountViewModel) { type ->
            val currentOrder = order
            alternativesViewModel.order = currentOrder
            // Example: four collected addresses log 3; one address gives 0, raised to 1.
            val addressesCount = (currentOrder.collectAddresses().size - 1).coerceAtLeast(1)
            val params = LogParams().apply {
                putString("order_id", currentOrder.id)
                putString("selected_alternative", type.eventName)
                putString("order_addresses_count", addressesCount.toString())
            }
            ActionLogger.logUserContext(R.string.log_alternative_variant_selected, params)
            // Exhaustive, so any new AlternativeType needs a MapAction case here.
            val mapAction = when (type) {
                OPEN_2GIS -> MapAction.OPEN_2GIS
                OPEN_GOOGLE_MAPS -> MapAction.OPEN_GOOGLE_MAPS
                COPY_ADDRESS -> MapAction.COPY_ADDRESS
                COPY_COORDINATES -> MapAction.COPY_COORDINATES
                OPEN_YANDEX_NAVIGATOR -> MapAction.OPEN_YANDEX_NAVIGATOR
                OPEN_YANDEX_MAP -> MapAction.OPEN_YANDEX_MAP
                VOICE_PLAY -> MapAction.VOICE_PLAY
                OPEN_MAPS_ME -> MapAction.OPEN_MAPS_ME
                OPEN_HERE_WEGO -> MapAction.OPEN_HERE_WEGO
                OPEN_NAVITEL -> MapAction.OPEN_NAVITEL
                OPEN_BGEO -> MapAction.OPEN_BGEO
            }
            alternativesViewModel.actionTracker.track(
                AnalyticsEvent2(mapAction, alternativesViewModel.actionTracker.getLocality())
            )
            // Stored so that onOrderClicked can later find the navigator.
            alternativesViewModel.currentAlternative = type
            if (type.isNavigatorRelatedAlternative) {
                // The route resolver decides whether to open the navigator directly or to pick an address first.
                val addresses = currentOrder.collectAddresses()
                val relatedNavigatorType = type.relatedNavigatorType
                // Any decision not listed below sets appEnabledEvent to isMultiplePointsAllowed,
                // which opens the road dialog with that flag, true or false.
                when (alternativesViewModel.navigatorChain.resolve(currentOrder, relatedNavigatorType!!)) {
                    // Opens the store page for the navigator's package, then calls selectNavigator
                    // as the direct launch does.
                    RouteDecision.NO_DEFAULT_NAVIGATOR -> {
                        alternativesViewModel.playMarketRouter.openMarket(relatedNavigatorType.packageName)
                        alternativesViewModel.selectNavigator()
                    }
                    // ROUTE_TO_RIDER takes collected address 0 and ROUTE_ONE_ADDRESS takes address
                    // 1.
                    RouteDecision.ROUTE_TO_RIDER -> alternativesViewModel.handleAddressSelection(addresses[0])
                    RouteDecision.ROUTE_ONE_ADDRESS -> alternativesViewModel.handleAddressSelection(addresses[1])
                    RouteDecision.OPEN_NAVIGATOR -> {
                        type.relatedNavigatorType?.let {
                            alternativesViewModel.startNavigationUseCase.launchNavigator(it, currentOrder.status)
                        }
                        alternativesViewModel.selectNavigator()
                    }
                    // If multiple points are allowed, the road dialog opens through the
                    // appEnabledEvent observer; otherwise navigation goes straight to the first
                    // address.
                    RouteDecision.ROUTE_MANY_ADDRESSES -> {
                        if (alternativesViewModel.isMultiplePointsAllowed(currentOrder.status, type)) {
                            alternativesViewModel.appEnabledEvent.value = true
                        } else {
                            alternativesViewModel.startNavigationUseCase.startNavigationForAddress(
                                addresses[0],
                                relatedNavigatorType,
                                currentOrder.status
                            )
                            alternativesViewModel.selectNavigator()
                        }
                    }
                    else -> alternativesViewModel.appEnabledEvent.value =
                        alternativesViewModel.isMultiplePointsAllowed(currentOrder.status, type)
                }
            } else if (type == VOICE_PLAY) {
                // Both the installed and the enabled check must pass; otherwise the store page for
                // the TTS package opens.
                val isInstalled = alternativesViewModel.checkInstallationStatusUseCase.execute(TTS_PACKAGE_NAME)
                val isEnabled = alternativesViewModel.checkAppEnabledStatusUseCase.packageManager.isPackageEnabled(TTS_PACKAGE_NAME)
                if (isInstalled && isEnabled) {
                    alternativesViewModel.openOrderAddress(currentOrder, type)
                } else {
                    alternativesViewModel.errorEvent.value = null
                    alternativesViewModel.playMarketRouter.openMarket(TTS_PACKAGE_NAME)
                }
            } else {
                alternativesViewModel.openOrderAddress(currentOrder, type)
            }
        }
        // Registered before alternatives is assigned, so the list below reaches the adapter
        // through submitList.
        alternativesViewModel.alternatives.observeData(viewLifecycleOwner, adapter::submitList)
        recyclerView = view.findViewById<RecyclerView?>(R.id.recyclerViewAlternative)?.apply {
            this.adapter = adapter
        }
        // The navigator id from the arguments decides which Yandex alternative, if any, is
        // appended last.
        val navigatorExtra = requireArguments().getInt(EXTRA_NAVIGATOR)
        val defaultNavigator = NavigatorApp.fromId(navigatorExtra)
        // This is the display order; VOICE_PLAY is added only when Google Play services reports
        // SUCCESS.
        val list = mutableListOf(OPEN_2GIS, OPEN_GOOGLE_MAPS, OPEN_MAPS_ME, OPEN_HERE_WEGO, OPEN_NAVITEL, OPEN_BGEO, COPY_ADDRESS, COPY_COORDINATES)
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(alternativesViewModel.checkGooglePlayServicesEnabledProvider.context) == ConnectionResult.SUCCESS
        ) {
            list.add(VOICE_PLAY)
        }
        // Any other navigator maps to null, so ?.let adds nothing.
        when (defaultNavigator) {
            YANDEX_NAVIGATOR -> OPEN_YANDEX_NAVIGATOR
            YANDEX_MAPS -> OPEN_YANDEX_MAP
            else -> null
        }?.let(list::add)
        alternativesViewModel.alternatives.value = list

        // The flag from the click handler is passed to OrderRoadFragment together with whether the
        // order is in delivery; the dialog lives in this sheet's childFragmentManager.
        alternativesViewModel.appEnabledEvent.observeData(viewLifecycleOwner) { isEnabled ->
            val fragment = OrderRoadFragment.newInstance(order, isEnabled, order.status.isInDelivery)
            DialogHelper.findOrShowDialog(fragment, activity, childFragmentManager, FRAGMENT_TAG_ORDER_ROAD_DIALOG)
        }

        // Copies the address text, shows a short toast and closes the sheet.
        alternativesViewModel.copyAddressEvent.observeData(viewLifecycleOwner) { address ->
            alternativesViewModel.copyToClipboard(address.addressInfo.addressText)
            (Toast2.makeText(requireContext(), getString(R.string.str_address_copied), Toast.LENGTH_SHORT) as Toast2).toast.show()
            closeBottomSheet()
        }

        // Latitude and longitude are formatted through the string template before copying.
        alternativesViewModel.copyCoordinatesEvent.observeData(viewLifecycleOwner) { address ->
            alternativesViewModel.copyToClipboard(
                getString(
                    R.string.latitude_longitude_template,
                    address.mapGeoPoint.latitude,
                    address.mapGeoPoint.longitude
                )
            )
            (Toast2.makeText(requireContext(), getString(R.string.str_coordinate_copied), Toast.LENGTH_SHORT) as Toast2).toast.show()
            closeBottomSheet()
        }

        // The sheet closes first, so the voice dialog is attached to parentFragmentManager rather
        // than this fragment's child manager.
        alternativesViewModel.voicePlayEvent.observeData(viewLifecycleOwner) { address ->
            closeBottomSheet()
            val args = Bundle().apply { putParcelable(EXTRA_ADDRESS, address) }
            val voicePlayFragment = VoicePlayFragment().apply { arguments = args }
            DialogHelper.findOrShowDialog(voicePlayFragment, activity, parentFragmentManager, FRAGMENT_TAG_VOICE_PLAY)
        }

        // Any error closes the sheet, whatever its value.
        alternativesViewModel.errorEvent.observe(viewLifecycleOwner) { closeBottomSheet() }
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before onCreate reads it.
     */
    override fun onAttach(context: Context) {
        context.apply { (applicationContext as App).appComponent.inject(this@AlternativeDialogFragment) }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment and last as long as this sheet instance.
        redirectsCountViewModel = ViewModelProvider(this, viewModelFactory).get(NavigationAppsViewModel::class.java)
        alternativesViewModel = ViewModelProvider(this, viewModelFactory).get(AlternativeViewModel::class.java)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release holders whose bindings hold view
        // model LiveData that outlives the view.
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * Dismissal calls selectNavigator, the same call made after the navigator actions.
     */
    override fun onDialogDismiss() {
        alternativesViewModel.selectNavigator()
        super.onDialogDismiss()
    }

    /**
     * Throws FragmentArgumentMissingException when the argument is absent or not an Order2.
     */
    private val order: Order2
        get() = requireArguments().get(EXTRA_ORDER) as? Order2 ?: throw FragmentArgumentMissingException(EXTRA_ORDER)
}
