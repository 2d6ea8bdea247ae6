/*
 * Shows the registration chat as a bottom sheet: a list of chat items from TorsaNoViewModel, with
 * view models shared at activity scope passing sheet answers back into it. Dependencies are
 * injected in onAttach, and the views, routers and observers are set up in onViewCreated and
 * dropped again in onDestroyView, so the view fields are non-null only between those two calls.
 * Sheet results travel through toActionScreenRouter's results stream: observeResult waits on one
 * request key, while the whole stream also goes to CallbackDispatcher for as long as the view
 * lives. Two subscription containers are kept, one for the fragment's lifetime and one recreated
 * for each view.
 */
package registration.chat

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import app.ThrowableLoggingConsumer
import app.bottomsheet.BottomSheetFragment
import app.chat.registration.TorsaNoDependency as ChatComponent
import app.chat.registration.ChatScreenVisitor
import app.chat.story.TorsaNoViewModel
import app.config3.ScreenRouter
import app.citylist.CityChoiceViewModel
import app.codeinput.ReferralCodeViewModel
import app.dashboard.ui.CallbackDispatcher
import app.errorlog.FeatureLogConsumer
import app.insets.ScreenObserver
import app.stories4.FragmentInsetsListener
import livedata.observeData
import app.registration.chat2.TorsaNoAdapter
import app.registration.chat.steps.ChatStepsAdapter
import app.requisites.RequisitesViewModel
import app.router.FlowRouter
import app.sheets.BottomSheetManager
import app.ui.theme2.RegistrationItemAnimator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import map.widget.ClickDispatcher2
import registration.address.AddressViewModel
import app.router.ReturnToAuthScreenRouter
import viewmodel.ChatBannerViewModel
import registration.camera.ComponentFactory
import registration.camera.RegistrationCameraViewModel
import registration.countries.CountriesViewModel
import registration.partners.PartnerRegistrationViewModel
import carchoicestore.RenvoTorStore as CarChoiceStore
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.core.ui.view.ErrorToast
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

/**
 * The layout is passed to the BottomSheetFragment constructor, and behavior, containerView and
 * initViews come from that base class.
 */
open class TorsaNoFragment2 : BottomSheetFragment(R.layout.registration_chat_fragment) {

    /**
     * Filled by the injection in onAttach, and it must be set before any lazy view model below is
     * first read, or reading this lateinit field throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var toActionScreenRouter: FlowRouter

    @Inject
    lateinit var returnToAuthScreenRouter: ReturnToAuthScreenRouter

    @Inject
    lateinit var insetsListener: FragmentInsetsListener

    @Inject
    lateinit var screenRouter: ScreenRouter

    /** The chat's step count; closing the referral-code sheet takes one step off (CallbackDispatcher). */
    @JvmField var stepsAdapter: ChatStepsAdapter? = null

    /**
     * The view fields are nullable because onDestroyView sets each one back to null.
     */
    var layoutManager: LinearLayoutManager? = null

    var recyclerView: RecyclerView? = null
    private var errorToast: ErrorToast? = null
    var screenHeaderView: ScreenHeaderView? = null
    private var newMessagesFab: View? = null
    private var rootLayout: FrameLayout? = null

    /**
     * This container lives as long as the fragment, while viewDisposables is replaced in each
     * onViewCreated, so subscriptions made in observeResult outlive a recreated view.
     */
    private val disposables = nj.a_2()
    private var viewDisposables = nj.a_2()

    private var adapter: TorsaNoAdapter? = null

    /**
     * Scoped to this fragment, while every other view model here is scoped to the activity, so the
     * others share their instances with other screens of the same activity.
     */
    internal val chatViewModel: TorsaNoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TorsaNoViewModel::class.java]
    }
    private val cityChoiceViewModel: CityChoiceViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CityChoiceViewModel::class.java]
    }
    private val cameraViewModel: RegistrationCameraViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RegistrationCameraViewModel::class.java]
    }
    private val addressViewModel: AddressViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[AddressViewModel::class.java]
    }
    private val renvoTorStore: CarChoiceStore by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CarChoiceStore::class.java]
    }
    private val partnerViewModel: PartnerRegistrationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PartnerRegistrationViewModel::class.java]
    }
    private val countriesViewModel: CountriesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CountriesViewModel::class.java]
    }
    private val referralCodeViewModel: ReferralCodeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ReferralCodeViewModel::class.java]
    }
    private val bannerViewModel: ChatBannerViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ChatBannerViewModel::class.java]
    }
    private val requisitesViewModel: RequisitesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RequisitesViewModel::class.java]
    }

    private var bottomSheetManager: BottomSheetManager? = null

    /**
     * Only the new-messages button is targeted, so other layout changes under rootLayout during
     * the delayed transition are not animated by it.
     */
    private val transition =
        Slide(Gravity.BOTTOM).apply {
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            duration = 200L
            addTarget(R.id.newMessagesFabView)
        }

    /**
     * Views are set up in onViewCreated instead.
     */
    override fun initViews(view: View) = Unit

    /**
     * The component is built and injected before super.onAttach. The application must implement
     * HasComponentDependencies and its component must be a ChatComponent; otherwise the casts
     * throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        val applicationComponent =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ChatComponent
        val chatScreenVisitor =
            ComponentFactory.create(
                applicationContext,
                applicationComponent,
                (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry,
                ChatScreenVisitor::class.java
            ) as ChatScreenVisitor
        chatScreenVisitor.injectTorsaNoFragment2(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal follows the fragment's lifetime, not the view's. Subscriptions added in
        // observeResult stay alive until this call.
        disposables.b()
    }

    override fun onDestroyView() {
        // The chat's pending requests are cancelled before the routers are released and the view
        // references are cleared.
        chatViewModel.handleAction(TorsaNoViewModel.Action.CancelRequests)
        viewDisposables.b()
        toActionScreenRouter.release()
        returnToAuthScreenRouter.release()
        layoutManager = null
        recyclerView?.adapter = null
        recyclerView = null
        adapter = null
        errorToast = null
        screenHeaderView = null
        newMessagesFab = null
        rootLayout = null
        // The manager's own recyclerView reference is cleared before the manager itself is
        // dropped.
        bottomSheetManager?.recyclerView = null
        bottomSheetManager = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The peek height is applied on every start, with animation off, so the sheet opens
        // straight at that height.
        val peekHeight =
            resources.getDimensionPixelOffset(R.dimen.registration_bottom_sheet_peek_height)
        behavior.setPeekHeight(peekHeight, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerView.reactToKeyboardChanges = false
        // toActionScreenRouter is bound to the activity's fragment manager and fragmentContainer
        // here, and it is released again in onDestroyView.
        toActionScreenRouter.init(requireActivity().supportFragmentManager, R.id.fragmentContainer,
            requireActivity())
        returnToAuthScreenRouter.attach(requireActivity().supportFragmentManager)

        // With stackFromEnd, a short chat sits at the bottom of the list, next to the newest
        // message.
        LinearLayoutManager(requireContext()).also { layoutManager = it }.stackFromEnd = true
        // recView can be null if the layout lacks this id, and BottomSheetManager is then built
        // with null.
        val recView = this.view?.findViewById<RecyclerView>(R.id.registrationRecyclerView)
        recyclerView = recView
        val manager = BottomSheetManager(recView)
        bottomSheetManager = manager
        adapter = TorsaNoAdapter(
            FragmentMessageListener(this),
            SelectorMessageListener(this),
            manager
        )
        recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = this@TorsaNoFragment2.layoutManager
            adapter = this@TorsaNoFragment2.adapter
            itemAnimator = RegistrationItemAnimator()
        }

        errorToast = this.view?.findViewById(R.id.errorToast)
        screenHeaderView = this.view?.findViewById(R.id.screenHeaderView)

        recyclerView?.addOnScrollListener(SelectorScrollListener(this))
        newMessagesFab = this.view?.findViewById(R.id.newMessagesFabView)
        // The button scrolls the chat to its last message (the list's own scroll callback).
        newMessagesFab?.setOnClickListener {
            // The list is read when the button is tapped, not when the view is built, and it is
            // empty if the adapter is already gone.
            ScrollToLastItemLambda(this, adapter?.currentList.orEmpty())()
        }
        // A tap on the header expands the collapsed sheet (ClickDispatcher2's case for this screen).
        screenHeaderView?.setOnClickListener(ClickDispatcher2(this))
        rootLayout = this.view?.findViewById(R.id.registrationRootLayout)

        chatViewModel.handleAction(TorsaNoViewModel.Action.Idle)
        // The back icon tracks the current list: a list holding at least one FeedbackTitleItem
        // shows it, and any other list hides it.
        chatViewModel.chatItems.observeData(viewLifecycleOwner) { items ->
            screenHeaderView?.isBackIconVisible = items.any { it is FeedbackTitleItem }
            adapter?.submitList(items)
        }
        // Each sheet's answer reaches the chat through this screen's callbacks (the lambdas beside
        // it): a sheet opened over the chat is awaited by its tag in observeResult, then its answer
        // goes to the chat view model as the matching action.
        cityChoiceViewModel.actions.observeData(viewLifecycleOwner, ConfirmCityResultLambda(this))
        cameraViewModel.actionEvent.observeData(viewLifecycleOwner, CameraResultLambda(this))
        cameraViewModel.closeEvent.observeData(viewLifecycleOwner, CameraOpenedLambda(this))

        // The confirm-city sheet's answer: the chat closes the sheet, then sends the answer.
        addressViewModel.confirmCityEvent.observeData(viewLifecycleOwner, ShowConfirmCityLambda(this))
        renvoTorStore.workTypeSelectedEvent.observeData(viewLifecycleOwner, ShowCarWorkTypeLambda(this))
        partnerViewModel.partnerState.observeData(viewLifecycleOwner, ShowPartnersLambda(this))
        countriesViewModel.countryListState.observeData(viewLifecycleOwner, ShowCountriesLambda(this))
        // The address form's confirmed address.
        bannerViewModel.events.observeData(viewLifecycleOwner, VehicleEventLambda(this))
        requisitesViewModel.requisitesState.observeData(viewLifecycleOwner, OrderEventLambda(this))
        // A story's link opens in the app that handles it.
        chatViewModel.deeplinkEvents.observe(viewLifecycleOwner, ScreenObserver(this))
        // A story the chat is told to show opens in the stories screen over the activity.
        chatViewModel.storyEvents.observeData(viewLifecycleOwner) {
            insetsListener.apply(android.R.id.content, requireActivity().supportFragmentManager, it)
        }

        chatViewModel.handleAction(TorsaNoViewModel.Action.Close)
        // A new container is made here because onDestroyView calls b() on the old one.
        viewDisposables = nj.a_2()
        // The router's results stream, the same one that observeResult filters by key, is passed
        // here with CallbackDispatcher for this fragment, and the outcome is held in the per-view
        // container.
        viewDisposables.c(
            lj.o_2.of(toActionScreenRouter.resultsStream())
                .k0(CallbackDispatcher(this), FeatureLogConsumer.wrappedError10, qj.a_2.c, qj.a_2.d)
        )
    }

    // Waits for the first matching router result, hands the value to the callback
    // after a short delay, then tells the router the request was handled.
    fun <T> observeResult(
        requestKey: String,
        result: T,
        callback: (T) -> Unit
    ) {
        // The callback gets the result argument given to this method, not an item from the stream,
        // which only has to equal requestKey. For example, observeResult("city", city, cb) leads
        // to cb(city) once "city" appears on the stream.
        disposables.c(
            xj.v_2(toActionScreenRouter.resultsStream()) { it == requestKey }
                .E()
                .d(50L, TimeUnit.MILLISECONDS)
                .x({ callback(result) }, ThrowableLoggingConsumer.ERROR_27)
        )

        // This call comes after the subscription is added, so the wait on this key is already
        // registered before the router acts on it.
        toActionScreenRouter.closeBottomSheet2(requestKey)
    }

    fun setNewMessagesFabVisible(visible: Boolean) {
        // The transition runs only when the state changes. If the button is VISIBLE and visible is
        // true, true != true is false and nothing happens; if it is GONE and visible is true, it
        // slides in. INVISIBLE counts as not visible. If the button is null, null != visible
        // holds, but the assignment below has nothing to change.
        if (newMessagesFab?.let { it.visibility == VISIBLE } != visible) {
            rootLayout?.let {
                // The delayed transition must begin before visibility changes so that it captures
                // the old state and animates to the new one.
                TransitionManager.beginDelayedTransition(it, transition)
                newMessagesFab?.visibility = if (visible) VISIBLE else GONE
            }
        }
    }
}
