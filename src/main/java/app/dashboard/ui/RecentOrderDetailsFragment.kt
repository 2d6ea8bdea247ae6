/*
 * Shows the details of one past order. Header views are filled from the fragment arguments:
 * acceptance date, net price, payment type and, when a feature flag is on, the completion reason.
 * The list and the route map are filled from view-model state. Dependencies are injected in
 * onAttach, the view model is created in onCreate, views and the adapter are bound in
 * onViewCreated, and the state observer is registered in onActivityCreated, which runs after
 * onViewCreated. Loading waits for the enter animation to finish, runs at once when there is none,
 * and also runs after re-creation from saved state. onDestroyView drops every view reference and
 * removes the map child fragments.
 */
package app.dashboard.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import analytics4.Tracker
import app.common.Money
import app.dashboard.ui2.DashboardAdapter
import app.dashboard.ui2.DashboardAdapter.ItemType
import app.dashboard.di2.DashboardDependencies
import app.feature.di.MapComponentProvider
import app.feature.di.MapDependencies
import app.feature.di.MapFeatureFactory
import app.feature.di.MapInjector
import app.dashboard.heatmap.OrderDetailsByCompletionReasonEvent
import app.driver.model.Order2.PaymentType
import app.driver.model.Order2.Surcharge
import app.driver.model.Order2.Surcharge.NoSurcharge
import app.driver.model.Order2.Surcharge.SurchargeKind
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import logging.Logger2
import detailsmap.BottomSheetManager
import livedata.observeData
import app.places.BookingState
import app.ui.click.HelpButtonClickListener
import orderfilter.getColorCompat
import orderfilter.getDrawableCompat
import orderfilter.requireDrawable
import app.sheet2.postPaddingUpdate
import app.sheet2.setTextAndRefresh
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView
import ru.zennomex.driver.wilhelm.design.system.text.Subtitle1TextView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

class RecentOrderDetailsFragment(
) : Fragment(R.layout.dashboard_recent_order_details_fragment) {

    /**
     * Throws FragmentArgumentMissingException when "ARG_ORDER_ID" is absent or not a String. Both
     * initOrderId and the retry button read the id through here, so a retry reloads the same
     * order.
     */
    fun getOrderId(): String {
        return requireArguments().get("ARG_ORDER_ID") as? String
            ?: throw FragmentArgumentMissingException("ARG_ORDER_ID")
    }
    
    // The order id may be handed to the view model only once.
    private fun initOrderId() {
        val orderId = getOrderId()
        // Only the first call stores the id and starts a load. Any later call, such as one made
        // against a view model retained across re-creation, logs a non-fatal and keeps the state
        // that is already loaded.
        if (viewModel.currentOrderId == null) {
            viewModel.currentOrderId = orderId
            viewModel.loadOrderDetails(orderId)
        } else {
            Logger2.AppLogger.logNonFatal(IllegalStateException("`RecentOrderDetailsViewModel.setOrderHash` after orderHashId has already been set"))
        }
    }
    
    private fun popBackStack() {
        // parentFragmentManager throws when the fragment has no manager, so a late back press or
        // arrow click becomes a no-op instead.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    @Inject
    lateinit var features: FeatureFlags
    
    @Inject
    lateinit var analytics: Tracker
    
    @Inject
    lateinit var localizeDateFormatUseCase: LocalizedFormatter
    
    @Inject
    lateinit var detailsMapFactory: BottomSheetManager
    
    /**
     * Assigned in onCreate; the observer in onActivityCreated and the retry click depend on it.
     */
    internal lateinit var viewModel: OrderDetailsViewModel
    
    /**
     * Exists only between onViewCreated and onDestroyView; the state observer reaches it through
     * ?.let, so it skips the rows when it is null.
     */
    private var adapter: DashboardAdapter? = null
    
    /**
     * View references are set in onViewCreated and nulled in onDestroyView, so the fragment never
     * holds a destroyed hierarchy; every use goes through ?. for that reason.
     */
    private var contentScroll: View? = null
    private var detailsRecyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var errorContainer: LinearLayout? = null
    /**
     * Set only when a Success state carries a route quote; a child fragment already under
     * RecentOrderMapFragment.TAG is reused.
     */
    var routeFragment: RecentOrderMapFragment? = null
    @JvmField internal var helpButton: ExpandableButtonView? = null
    private var paymentTypeImageView: ImageView? = null
    private var completionReasonTextView: Subtitle1TextView? = null
    /**
     * Pattern gives day, full month name and 24-hour time, e.g. "05 March, 14:30" in an English
     * locale; onCreate replaces it with the localized formatter's result.
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault())
    
    override fun onAttach(context: Context) {
        // Resolves DashboardDependencies from the application's registry, then a MapInjector built
        // from that component plus the application's MapDependencies. The application object must
        // implement HasComponentDependencies, or the casts throw ClassCastException.
        val applicationContext = requireActivity().applicationContext
        val dashboardComponent = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .resolve(DashboardDependencies::class.java, MapComponentProvider(applicationContext))
        val mapDependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as MapDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .resolve(MapInjector::class.java, MapFeatureFactory(dashboardComponent, mapDependencies))
            .injectDashboardPanel(this)
        // Injection happens before super.onAttach, so the fields are ready for every later
        // lifecycle callback.
        super.onAttach(context)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on injection, which is safe here because onAttach always precedes onCreate.
        dateFormat = localizeDateFormatUseCase.localize(dateFormat)
        // Scoped to this fragment, so the view model outlives view re-creation and configuration
        // changes.
        this.viewModel = ViewModelProvider(this, viewModelFactory)[OrderDetailsViewModel::class.java]
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // With no animation resource (ID_NULL) an entering fragment loads at once; returning null
        // means no animation is played.
        if (nextAnim == Resources.ID_NULL) {
            if (enter) {
                initOrderId()
            }
            return null
        }

        val animation = AnimationUtils.loadAnimation(requireActivity(), nextAnim)
        // Only an enter animation triggers the load, and only once it ends, so fetching and
        // rendering do not overlap the transition. Exit animations are returned unchanged.
        if (enter) {
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) = Unit

                override fun onAnimationEnd(animation: Animation) {
                    initOrderId()
                }

                override fun onAnimationRepeat(animation: Animation) = Unit
            })
        }
        return animation
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Being enabled, it
        // takes every back press while the view lives.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackStack()
                }
            }
        )
        
        // Loading, Success and Idle each show exactly one of the progress bar, the list or the
        // error container; any other state changes nothing.
        viewModel.state.observeData(viewLifecycleOwner) { state ->
            if (state == OrderDetailsState.Loading) {
                detailsRecyclerView?.visibility = View.GONE
                errorContainer?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
            } else if (state is OrderDetailsState.Success) {
                val items = state.data
                
                errorContainer?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                detailsRecyclerView?.visibility = View.VISIBLE
                
                adapter?.let {
                    // Rows are rebuilt from scratch on each Success, so repeated emissions never
                    // duplicate entries.
                    it.items.clear()
                    
                    // Maps each BookingState subtype to a row type. The when has no else branch,
                    // so it must cover every subtype.
                    with(items.map<BookingState, Pair<ItemType, Any>> { item ->
                        val type = when (item) {
                            is BookingState.Detailed -> ItemType.PAYMENT
                            is BookingState.Confirmed -> ItemType.ROUTE_POINTS
                            is BookingState.Pair2 -> ItemType.RIDER
                            is BookingState.Wrapped -> ItemType.OTHER
                            is BookingState.Empty -> ItemType.FREIGHT_CONTRACT
                        }
                        type to item
                    }.toMutableList()) {
                        // A FOOTER row with a placeholder payload always comes last; for example,
                        // three states give four rows.
                        add(ItemType.FOOTER to Any())
                        it.items.addAll(this)
                    }
                    
                    it.notifyDataSetChanged()
                }
                
                // A Success is expected to contain a Confirmed item; first() throws
                // NoSuchElementException when there is none.
                val routeState = items.filterIsInstance<BookingState.Confirmed>().first()
                // Without a quote no map fragment is added. With one, from and route must be
                // non-null.
                routeState.quote?.let { json ->
                    val routeData = RouteData(json, routeState.from!!, routeState.stops.orEmpty(), routeState.route!!)
                    val manager = childFragmentManager
                    // Looking up by tag first keeps a child fragment restored by the manager from
                    // being added a second time.
                    routeFragment = (manager.findFragmentByTag(RecentOrderMapFragment.TAG)
                        as? RecentOrderMapFragment)
                        ?: RecentOrderMapFragment().apply {
                            arguments = bundleOf("ARG_ROUTE_DATA" to routeData)
                        }.also { mapFragment ->
                            childFragmentManager.commit {
                                add(R.id.orderDetails, mapFragment, RecentOrderMapFragment.TAG)
                                // Forces a layout pass on the map view once the add transaction
                                // has been committed.
                                runOnCommit { mapFragment.view?.requestLayout() }
                            }
                        }
                }
                
                // Called on every Success, whether or not a map fragment was added.
                adapter?.attachMap()
            } else if (state == OrderDetailsState.Idle) {
                detailsRecyclerView?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                errorContainer?.visibility = View.VISIBLE
            }
        }

        // After re-creation from saved state, the id is handed over here too; the null check in
        // initOrderId keeps this to one load per view model.
        if (savedInstanceState != null) {
            initOrderId()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        contentScroll = view.findViewById(R.id.contentScroll)
        
        detailsRecyclerView = view.findViewById(R.id.detailsContentRecyclerView)

        progressBar = view.findViewById(R.id.detailsProgressBar)

        errorContainer = view.findViewById(R.id.errorContainer)

        helpButton = view.findViewById(R.id.helpButton)

        paymentTypeImageView = view.findViewById(R.id.paymentTypeImageView)

        completionReasonTextView = view.findViewById(R.id.completionReasonTextView)

        // Each required argument throws FragmentArgumentMissingException when it is missing or has
        // the wrong type.
        val date = requireArguments().get("ARG_ORDER_ACCEPTANCE_DATE") as? Date
            ?: throw FragmentArgumentMissingException("ARG_ORDER_ACCEPTANCE_DATE")
        view.findViewById<TextView>(R.id.periodTextView).text = dateFormat.format(date)

        val netPrice = requireArguments().get("ARG_ORDER_NET_PRICE") as? Money
            ?: throw FragmentArgumentMissingException("ARG_ORDER_NET_PRICE")
        view.findViewById<TextView>(R.id.netProfitTextView).apply {
            val rs = resources
            val rsSize = rs.getDimensionPixelSize(R.dimen.dashboard_ruble_sign_size)
            // The formatted amount, then a space, then the rouble sign, so the sign is always the
            // final character.
            val price = SpannableStringBuilder(netPrice.format(true, false, null) + " ").append(rs.getString(R.string.russian_rouble_sign))
            // Scales only that final sign to the dimension size. For example, a 12px dimension on
            // 24px text gives a factor of 0.5.
            price.setSpan(RelativeSizeSpan(rsSize.toFloat() / textSize), price.length - 1, price.length, Spanned.SPAN_MARK_POINT)
            text = price
        }
        
        // The flag decides whether the completion reason is read, tracked and shown. When the flag
        // is off, the reason argument is never required.
        val isCancellationOrderShow = features.canceledOrdersInHistoryEnabled.value
        
        if (isCancellationOrderShow) {
            val paymentType = requireArguments().get("ARG_ORDER_PAYMENT_TYPE") as? PaymentType
                ?: throw FragmentArgumentMissingException("ARG_ORDER_PAYMENT_TYPE")
    
            val completionReason = requireArguments().get("ARG_ORDER_COMPLETION_REASON") as? Surcharge
                ?: throw FragmentArgumentMissingException("ARG_ORDER_COMPLETION_REASON")
            
            analytics.track(OrderDetailsByCompletionReasonEvent())
            
            // A SurchargeKind reason means cancellation and overrides the payment colour.
            // Otherwise Cash keeps the default and Cashless switches colour.
            var colorId = R.color.dashboard_cash_payment_type
            if (completionReason is SurchargeKind) {
                colorId = R.color.dashboard_cancelled_order
            } else {
                when (paymentType) {
                    PaymentType.Cash -> Unit
                    
                    PaymentType.Cashless -> colorId = R.color.dashboard_cashless_payment_type
                }
            }

            // The icon follows the payment type alone, even for cancelled orders.
            val iconId = when (paymentType) {
                PaymentType.Cash -> R.drawable.ic_cash
                PaymentType.Cashless -> R.drawable.ic_credit_card
            }
            
            val context = requireContext()
            
            // mutate() gives this view its own drawable state, so tinting does not change other
            // users of the same resource.
            val drawable = context.requireDrawable(
                R.drawable.dashboard_ic_oval
            ).mutate()
            
            drawable.setTint(context.getColorCompat(colorId))
            
            val icon = context.getDrawableCompat(iconId)?.mutate()
    
            icon?.let {
                // SRC_IN paints the icon white while keeping its alpha shape.
                it.colorFilter = PorterDuffColorFilter(
                    context.getColorCompat(
                        R.color.colorWhite
                    ), PorterDuff.Mode.SRC_IN)
            }
    
            paymentTypeImageView?.let {
                it.setBackground(drawable)
                it.setImageDrawable(icon)
            }
    
            // NoSurcharge yields an empty text, and the line below hides the view in that case.
            val completionReasonText = when (completionReason) {
                is NoSurcharge -> ""
                is SurchargeKind.ZeroSurcharge -> getText(R.string.dashboard_canceled_by_driver)
                is SurchargeKind.FlatSurcharge -> getText(R.string.dashboard_canceled)
                is SurchargeKind.PercentSurcharge -> getText(R.string.dashboard_canceled_by_client)
            }
    
            completionReasonTextView?.let {
                it.setTextAndRefresh(completionReasonText)
                it.isVisible = completionReasonText.isNotBlank()
            }
        } else {
            // Flag off: only the payment type is read. Its colour ignores cancellation, no
            // analytics event is sent and the completion text view is left as laid out.
            val paymentType = requireArguments().get("ARG_ORDER_PAYMENT_TYPE") as? PaymentType
                ?: throw FragmentArgumentMissingException("ARG_ORDER_PAYMENT_TYPE")
    
            val colorId = when (paymentType) {
                PaymentType.Cash -> R.color.dashboard_cash_payment_type
                PaymentType.Cashless -> R.color.dashboard_cashless_payment_type
            }
    
            val iconId = when (paymentType) {
                PaymentType.Cash -> R.drawable.ic_cash
                PaymentType.Cashless -> R.drawable.ic_credit_card
            }
    
            val context = requireContext()
    
            // Here a missing oval drawable leaves the background null instead of throwing.
            val drawable = context.getDrawableCompat(
                R.drawable.dashboard_ic_oval
            )?.mutate()
    
            drawable?.setTint(context.getColorCompat(colorId))
    
            val icon = context.getDrawableCompat(iconId)?.mutate()
    
            icon?.let {
                it.colorFilter = PorterDuffColorFilter(
                    context.getColorCompat(
                        R.color.colorWhite
                    ), PorterDuff.Mode.SRC_IN)
            }
    
            paymentTypeImageView?.let {
                it.setBackground(drawable)
                it.setImageDrawable(icon)
            }
        }

        view.findViewById<ImageView>(R.id.backArrowImageView).apply {
            val rs = resources
            // Applies the extra-touch-space dimension through postPaddingUpdate. Clicks pop the
            // back stack, just like the back callback.
            postPaddingUpdate(rs.getDimensionPixelSize(R.dimen.dashboard_recent_order_details_extra_touch_space))
            setOnClickListener {
                popBackStack()
            }
        }
        
        val isMapEnabled = features.recentOrderAbstractMap.value
        
        // The map is rendered as a fragment only when the recentOrderAbstractMap flag is on. Each
        // callback wraps this fragment.
        adapter = DashboardAdapter(
            dataSource = detailsMapFactory,
            useFragmentMap = isMapEnabled,
            onRetryClick = ShowContractDialogAction(this),
            onMapAttached = AddChildFragmentAction(this),
            mapCallbacks = MapCollapser(this),
            onFreightClick = NotifyParentFragmentAction(this)
        )
        
        detailsRecyclerView?.adapter = adapter
        
        // The help button and the scroll listener are set up only when the layout has a content
        // scroll view.
        contentScroll?.let { scrollView ->
            helpButton?.let { button ->
                button.setOnClickListener(HelpButtonClickListener(this))
                button.updateForTarget(scrollView, false)
            }
            
            val listener = ScrollAnchorListener(this@RecentOrderDetailsFragment, scrollView)
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
            // doOnAttach runs at once if the view is already attached. The listener is then
            // removed on detach, so the shared ViewTreeObserver does not keep it after the view
            // goes away.
            scrollView.doOnAttach {
                scrollView.doOnDetach {
                    scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
                }
            }
        }
        
        // Calls loadOrderDetails directly, bypassing the only-once check in initOrderId, so a
        // retry always reloads.
        view.findViewById<View>(R.id.retryButton).setOnClickListener {
            viewModel.loadOrderDetails(getOrderId())
        }
    }
    
    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before that reference is dropped, so the
        // list holds no stale adapter.
        adapter = null

        detailsRecyclerView?.adapter = null
        detailsRecyclerView = null

        contentScroll = null

        progressBar = null

        errorContainer = null

        routeFragment = null

        helpButton = null

        paymentTypeImageView = null

        completionReasonTextView = null

        // Only map fragments are removed; other child fragments stay. commitAllowingStateLoss is
        // used because this may run after state is saved, when commit() would throw.
        val manager = childFragmentManager
        for (fragment in manager.fragments) {
            if (fragment !is SupportMapFragment && fragment !is RecentOrderMapFragment) {
                continue
            }
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        
        // Runs last, after every reference to the old view has been cleared.
        super.onDestroyView()
    }

    companion object {
        /** Read only by ScrollAnchorListener (an unused local there). */
        const val EMPTY_CODE = 0
    }
}
