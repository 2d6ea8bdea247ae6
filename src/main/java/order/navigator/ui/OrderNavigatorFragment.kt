/*
 * Starts navigation from the fragment's arguments. On first creation it uses the first start
 * source it finds: a parcelable order, an order id, a list of taxi houses, or a target latitude
 * and longitude pair, tried in that order. It hands that source to NavigatorViewModel. The view
 * model answers through LiveData events, which initView turns into dialogs: no navigator,
 * alternative navigators, a road picker for orders with several addresses, and a taxi house
 * picker. Picks made in those dialogs come back through the callback methods, which start
 * navigation with the default navigator type and raise finishEvent. finishEvent is observed to
 * call leaveScreen, which removes the fragment.
 */
package order.navigator.ui

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.alternative.AlternativeDialogFragment
import app.blocking.addresses.PriroVioSelectionFragment
import app.bottomsheet.ui.DialogHelper
import app.di.serialization.DefaultSplashNavigator
import app.di11.DriverAppComponent
import app.features4.FeatureFlags
import app.insets.BaseViewModelFragment
import app.installcheck.DgisInstallChecker
import app.inject2.ActionLogger
import app.inject2.LogParams
import app.issues.AuthChecker
import livedata.observeData
import app.livedata.observeUnit
import app.market.MarketOpener
import app.order4.Address as Address2
import app.order4.Order as Order2
import app.route.ui.OrderRoadFragment
import app.route.ui.RouteDialogCallbacks
import app.settings6.NavigatorDialogFragment
import prirovio.PriroVioList
import app.ui.observers.NavigatorViewModel
import blocking.TaxiHouse
import javax.inject.Inject
import logging.Logger2
import navigator.NavigatorApp
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.api.data.GeoPoint
import ru.zennomex.driver.domain.ErrorReport

class OrderNavigatorFragment : BaseViewModelFragment<NavigatorViewModel, DefaultSplashNavigator>(),
    RouteDialogCallbacks,
    OrderNavigatorCallbacks,
    PriroVioSelectionFragment.OnTaxiHouseSelectedListener {

    @Inject
    lateinit var fromNavigatorRouter: DefaultSplashNavigator

    @Inject
    lateinit var playMarketRouter: MarketOpener

    @Inject
    override lateinit var features: FeatureFlags

    @Inject
    lateinit var is2GisNavigatorInstalledUseCase: AuthChecker

    /**
     * Set only when the arguments carry a parcelable order. It stays null on the order id, taxi
     * house and coordinate paths, and it is what the no-navigator dialog receives.
     */
    private var order: Order2? = null


    /**
     * Starts navigation for the picked order with the view model's current default navigator type.
     * It then sets finishEvent, whose observer in initView closes this screen.
     */
    override fun onOrderClicked(order: Order2) {
        with(viewModel) {
            startNavigationUseCase.startNavigationForOrder(order, defaultNavigatorType.value)
            finishEvent.value = null
        }
    }

    /**
     * Works like onOrderClicked but for one address. It passes the current route's status, or null
     * when the view model holds no route.
     */
    override fun onAddressClicked(address: Address2) {
        with(viewModel) {
            startNavigationUseCase.startNavigationForAddress(address, defaultNavigatorType.value, route?.status)
            finishEvent.value = null
        }
    }

    override fun onTaxiHouseSelected(taxiHouse: TaxiHouse?) {
        with(viewModel) {
            // The selection dialog hands over one of its (non-null) houses.
            startNavigationUseCase.startNavigation(defaultNavigatorType.value, route?.status, startNavigationUseCase.taxiHouseToRouteMapper, requireNotNull(taxiHouse))
            finishEvent.value = null
        }
    }


    /**
     * Registers the observers that turn view model events into dialogs or into leaving the screen,
     * with this fragment as the lifecycle owner.
     */
    override fun initView() {
        // The order is stored under the Order2 simple class name as key. Its value is null unless
        // the order came in as a parcelable argument.
        viewModel.noNavigatorEvent.observeUnit(this) {
            DialogHelper.showDialogSafely(
                NavigatorDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable(Order2::class.java.simpleName, order) }
                },
                activity,
                activity?.supportFragmentManager,
                android.R.id.content,
                "d939518d-4ffa-40a1-9f2a-1d39cd5648fc"
            )
        }

        // The event is destructured into a navigator type and an order. The type goes into the
        // dialog arguments as its position, next to the order.
        viewModel.alternativeVariants.observeData(this) { (navigatorType, order) ->
            val dialog = AlternativeDialogFragment().apply {
                arguments = bundleOf(
                    "84557b17-1307-4dfb-8a8a-e3666a498f2d" to order,
                    "87b3e63a-ee87-4e8d-a98a-3889588bd082" to navigatorType.position
                )
            }
            DialogHelper.getOrShowDialog(
                dialog,
                activity,
                activity?.supportFragmentManager,
                android.R.id.content,
                "9c3136df-8408-478f-9417-a76f335b7442",
                true
            )
        }

        // Opens the road picker in the child fragment manager, unlike the other dialogs, and
        // passes a flag for whether the order status is in delivery.
        viewModel.manyAddressesResult.observeData(this) { (locationInternal, order) ->
            try {
                DialogHelper.findOrShowDialog(
                    OrderRoadFragment.newInstance(order, locationInternal, order.status.isInDelivery),
                    activity, childFragmentManager, "ru.zennomex.driver.FRAGMENT_TAG_ORDER_ROAD_DIALOG"
                )
            } catch (e: Exception) {
                ActionLogger.logResourceContext(
                    R.string.log_order_accepted_navigator_click_error,
                    LogParams().apply {
                        val error = Exception("Error while show road fragment", e)
                        Logger2.error(error)
                        putThrowable(error)
                    },
                    ErrorReport.ErrorSource.APP
                )
            }
        }

        // Shows the taxi house picker with the houses under extra_taxi_houses. This fragment
        // implements that picker's OnTaxiHouseSelectedListener through onTaxiHouseSelected.
        viewModel.routeManyAddresses.observeData(this) {
            DialogHelper.findOrShowDialog(
                PriroVioSelectionFragment().apply { arguments = bundleOf("extra_taxi_houses" to it) },
                activity, childFragmentManager, PriroVioSelectionFragment.TAG
            )
        }

        viewModel.finishEvent.observeUnit(this) {
            leaveScreen()
        }
    }

    /**
     * Removes this fragment in a new transaction. When the fragment has no manager,
     * fragmentManager is null and nothing happens. commit schedules the removal rather than
     * running it at once.
     */
    override fun leaveScreen() {
        // Fails fast when the router has not been injected.
        fromNavigatorRouter
        fragmentManager?.apply {
            beginTransaction().remove(this@OrderNavigatorFragment).commit()
        }
    }

    override val viewModelClass: Class<NavigatorViewModel> = NavigatorViewModel::class.java

    /**
     * Fills the injected fields by hand from the application's DriverAppComponent before
     * super.onAttach, so they are set before the base class attaches. It throws ClassCastException
     * if the application context is not App or its component is not DriverAppComponent.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as App).appComponent as DriverAppComponent)
            .also { viewModelFactory = it.viewModelStoreProvider.get() }
            .apply { fromRouter = DefaultSplashNavigator() }
            .apply { fromNavigatorRouter = DefaultSplashNavigator() }
            .apply { playMarketRouter = MarketOpener(this.parentComponent.appContext) }
            .apply { features = this.parentComponent.appContext2 }
            .apply { is2GisNavigatorInstalledUseCase = DgisInstallChecker(installCheckerProvider.get()) }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only on first creation. After recreation from saved state none of
        // this runs again.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // With blockOuterNavigatorRedirect2 on and the checker reporting not authorized, this
            // opens the market for the NavigatorApp.TWO_GIS package and closes the screen.
            // Returning here skips every start source, so the final check never fires on this
            // path.
            if (features.blockOuterNavigatorRedirect2.value && !is2GisNavigatorInstalledUseCase.isAuthorized()) {
                playMarketRouter.openMarket(NavigatorApp.TWO_GIS.packageName)
                leaveScreen()
                return
            }

            // Records whether a start source was used, so later sources are ignored and the
            // closing check can demand one.
            var handled = false

            args.getParcelable<Order2>("order")?.let {
                order = it
                viewModel.setOrder(it)
                handled = true
            }

            // An order id counts as handled at once, before the asynchronous load finishes. The
            // order field is not filled on this path.
            if (!handled) {
                args.getString("order_id")?.let { orderId ->
                    with(viewModel) {
                        // The order arrives later on the UI scheduler. Load errors are logged
                        // and close the screen.
                        addDisposable(
                            getOrderSingleUseCase.execute(orderId)
                                .observeOn(schedulerProvider.mainThread())
                                .subscribe({ loadedOrder -> setOrder(loadedOrder) }, { error ->
                                    Logger2.error(error)
                                    finishEvent.value = null
                                })
                        )
                    }
                    handled = true
                }
            }

            if (!handled) {
                args.getParcelableArrayList<TaxiHouse>("taxi_houses_key")?.let { priroVio ->
                    with(viewModel) {
                        // An empty list closes the screen with a warning instead of resolving a
                        // navigator.
                        if (priroVio.isEmpty()) {
                            Logger2.warn("priroVio is empty")
                            finishEvent.value = null
                        } else {
                            this.priroVio = priroVio
                            // The navigator type is read once, so the same value goes to both the
                            // chain resolution and the dispatch.
                            val navigatorType = navigatorType
                            dispatchTaxiHouseNavigation(
                                navigatorChain.resolve(PriroVioList(priroVio), navigatorType),
                                priroVio,
                                navigatorType
                            )
                        }
                    }
                    handled = true
                }
            }

            // Coordinates need both keys. With only one present, this source is skipped and the
            // check below fails. Example: target_latitude 55.75 and target_longitude 37.62 give
            // GeoPoint(55.75, 37.62) as the destination.
            if (!handled &&
                args.containsKey("target_latitude") &&
                args.containsKey("target_longitude")
            ) {
                with(viewModel) {
                    destinationPoint = GeoPoint(
                        args.getDouble("target_latitude"),
                        args.getDouble("target_longitude")
                    )
                    val navigatorType = navigatorType
                    // destinationPoint was assigned just above, so requireNotNull only narrows the
                    // nullable view model property.
                    val checkResult = navigatorChain.resolve(requireNotNull(destinationPoint), navigatorType)
                    dispatchPointNavigation(checkResult, requireNotNull(destinationPoint), navigatorType)
                }
                handled = true
            }

            // Throws IllegalStateException when none of order, order_id, taxi_houses_key or a
            // complete coordinate pair was supplied.
            check(handled) { "Unable to start navigator without order/orderId provided" }
        }
    }

    companion object {

        /**
         * The full class name, exposed as a static field for Java callers.
         */
        @JvmField
        val TAG: String = OrderNavigatorFragment::class.java.name

    }
}
