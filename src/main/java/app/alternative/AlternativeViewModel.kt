/*
 * Resolves which order address an alternative action applies to and turns it into a navigation
 * start or a one-shot UI event. openOrderAddress picks an address from the order's address count
 * and status, then handleAddressSelection dispatches on currentAlternative. Both read the shared
 * currentAlternative and order fields, so callers must set them before these calls.
 * copyToClipboard and selectNavigator stand apart from that path.
 */
package app.alternative

import android.content.ClipData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics4.Tracker
import app.driver.support.ClipboardHolder
import app.livedata.SingleEventLiveData
import app.market.MarketOpener
import app.mapcontrols.di.RouteResolver
import app.order3.OrderStatus2
import app.order4.Address as Address2
import app.order4.Order as Order2
import app.settings.AppSettings
import app.shared.command.TextExecutor
import app.wrappers.ContextHolder
import app.wrappers.PackageManagerHolder
import navigation.NavigationStarter
import navigator.NavigatorStore
import navigator.NoNavigator
import ru.zennomex.driver.type.AlternativeType

class AlternativeViewModel internal constructor(
    private val applicationPreferences: AppSettings,
    val navigatorChain: RouteResolver,
    private val clipboard: ClipboardHolder,
    val checkInstallationStatusUseCase: TextExecutor,
    val checkAppEnabledStatusUseCase: PackageManagerHolder,
    val checkGooglePlayServicesEnabledProvider: ContextHolder,
    private val selectNavigatorEventsInteractor: NavigatorStore,
    val startNavigationUseCase: NavigationStarter,
    val playMarketRouter: MarketOpener,
    val actionTracker: Tracker
) : ViewModel() {

    /**
     * Lateinit: handleAddressSelection and any openOrderAddress call that reaches it throw
     * UninitializedPropertyAccessException if this is not yet assigned.
     */
    lateinit var currentAlternative: AlternativeType
    /**
     * Only its status is read here, and only when navigation starts; while it is null, a null
     * status is passed to startNavigationForAddress.
     */
    var order: Order2? = null
    val appEnabledEvent = SingleEventLiveData<Boolean>()
    val copyCoordinatesEvent = SingleEventLiveData<Address2>()
    val copyAddressEvent = SingleEventLiveData<Address2>()
    val voicePlayEvent = SingleEventLiveData<Address2>()
    val alternatives = MutableLiveData<List<AlternativeType>>()
    val errorEvent = SingleEventLiveData<Unit>()

    /**
     * A missing clipboard manager is passed as a NullPointerException to t11.a_2.a.u instead of
     * being thrown, and any Exception raised inside the try is caught and handed to t11.a_2.a.f,
     * so callers see no Exception.
     */
    fun copyToClipboard(text: String) {
        try {
            val clipboardManager = clipboard.clipboardManager

            if (clipboardManager == null) {
                t11.a_2.a.u(NullPointerException("Clipboard is null"))
            } else {
                // The clip carries the fixed label "text" and the given string as plain text.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text))
                t11.a_2.a.o("Text [%s] was copied to clipboard", text)
            }
        } catch (t: Exception) {
            t11.a_2.a.f(Exception(t), "Can't put [%s] to clipboard", text)
        }
    }

    fun openOrderAddress(order: Order2, alternative: AlternativeType) {
        val addresses = order.collectAddresses()
        // One address is used directly, and two are chosen by status. Any other count (zero, or
        // three and more) selects no address; appEnabledEvent receives the isMultiplePointsAllowed
        // result instead.
        when (addresses.size) {
            1 -> handleAddressSelection(addresses[0])
            2 -> {
                val (addressFrom, addressTo) = addresses
                // Example: with two addresses and status ASSIGNED, the first address is chosen;
                // with any status other than NEW or ASSIGNED, the second is chosen.
                val isAssigned = order.status == OrderStatus2.NEW || order.status == OrderStatus2.ASSIGNED
                handleAddressSelection(if (isAssigned) addressFrom else addressTo)
            }
            else ->
                appEnabledEvent.postValue(isMultiplePointsAllowed(order.status, alternative))
        }
    }

    fun handleAddressSelection(address: Address2) {
        // Navigator-related alternatives post errorEvent and start navigation only when
        // relatedNavigatorType is non-null; when it is null, nothing happens.
        if (currentAlternative.isNavigatorRelatedAlternative) {
            currentAlternative.relatedNavigatorType?.let {
                errorEvent.postValue(null)
                startNavigationUseCase.startNavigationForAddress(address, it, order?.status)
            }
        } else when (currentAlternative) {
            AlternativeType.COPY_COORDINATES -> copyCoordinatesEvent.postValue(address)
            AlternativeType.COPY_ADDRESS -> copyAddressEvent.postValue(address)
            AlternativeType.VOICE_PLAY -> voicePlayEvent.postValue(address)
            else -> t11.a_2.a.t("Unable to handle this alternative")
        }
    }

    /**
     * Both conditions must hold: NEW with a multi-point alternative gives true, while an
     * in-delivery status with an alternative that lacks multi-point support gives false.
     */
    fun isMultiplePointsAllowed(status: OrderStatus2, alternative: AlternativeType): Boolean {
        return (status == OrderStatus2.NEW || status.isInDelivery) && alternative.isSupportMultiplePoints
    }

    /**
     * Stores NoNavigator as the selection in the navigator store.
     */
    fun selectNavigator() {
        selectNavigatorEventsInteractor.save(NoNavigator)
    }
}
