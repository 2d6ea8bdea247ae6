/*
 * Shows the loyalty status in a bottom sheet with three panes that replace one another: loading,
 * error with retry, and content. onAttach wires the dependency chain by hand and stores a
 * ViewModel factory and a CombinedListener. initViews then binds the views, gets
 * LoyaltyProgramViewModel through that factory, observes its state and starts a load. Each state
 * picks the visible pane and feeds StatusView. Link taps go through StatusLinkClickListener, which
 * uses featureMediator and closes the sheet. onDestroyView releases every view and ViewModel
 * reference.
 */
package app.loyaltyprogram

import app.ui.click2.ClickListener
import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.di.switching.TwoArgSwitchingProvider
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.livedata.observeData
import app.listeners.CombinedListener
import app.ui2.HeaderScrollListener
import app.viewmodel.ViewModelFactoryProvider
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import java.util.Objects
import javax.inject.Provider
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.loyaltyprogram.StatusView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import screen.dependencies.ApiProvider
import screen.dependencies.DependencyProvider
import screen.dependencies.ScreenDependencies

class LoyaltyProgramStatusBottomSheet :
    BottomSheetFragment(R.layout.loyalty_program_status_fragment_bottom_sheet) {

    /**
     * Set in onAttach. It must be assigned before initViews reads it, otherwise the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onAttach. StatusLinkClickListener sends web view requests through it.
     */
    lateinit var featureMediator: CombinedListener

    /**
     * Nullable so onDestroyView can release it. Until initViews finishes, retry clicks do nothing
     * because of the safe call.
     */
    private var viewModel: LoyaltyProgramViewModel? = null

    private var contentScrollView: NestedScrollView? = null

    private var statusView: StatusView? = null

    private var errorLayout: View? = null

    private var loadingLayout: View? = null

    /**
     * Finds the views first so that the state observer registered below can toggle them.
     */
    override fun initViews(view: View) {
        contentScrollView = view.findViewById(R.id.nestedScrollView)
        statusView = view.findViewById(R.id.statusView)
        errorLayout = view.findViewById(R.id.failedLoadInfoLayout)
        loadingLayout = view.findViewById(R.id.inProgressLayout)
        // The listener holds this fragment so it can reach featureMediator, getString and
        // closeBottomSheet.
        statusView?.listener = StatusLinkClickListener(this)
        val screenHeaderView = view.findViewById<ScreenHeaderView>(R.id.screenHeaderView)
        // Scrolling the content is reported to the header view through HeaderScrollListener.
        contentScrollView?.setOnScrollChangeListener(HeaderScrollListener(screenHeaderView, 1))
        val retryButton = view.findViewById<View>(R.id.retryButtonView)
        // Reads the field at click time, so a tap after onDestroyView has cleared it is ignored.
        retryButton.setOnClickListener(ClickListener { viewModel?.loadStatus() })
        val factory = viewModelFactory
        // The ViewModel lives in this fragment's viewModelStore. A recreated view gets the same
        // instance, and the factory runs only when none is stored yet.
        val viewModel = ViewModelProvider(viewModelStore, factory).get(LoyaltyProgramViewModel::class.java)
        // Observation is tied to viewLifecycleOwner, so rendering follows the view's lifetime
        // rather than the fragment's.
        viewModel.state.observeData(viewLifecycleOwner, ::processViewState)
        // Runs on every initViews, so each new view triggers a fresh status request even when the
        // ViewModel is reused.
        viewModel.loadStatus()
        // Stored only after observation and loading have started. The retry listener above
        // resolves the field lazily when clicked.
        this.viewModel = viewModel
    }

    /**
     * Exactly one of the loading, error and content panes is visible after each state.
     */
    private fun processViewState(viewState: LoyaltyProgramState) {
        when (viewState) {
            LoyaltyProgramState.Loading -> {
                // Clears the status before hiding the content so that an earlier result is not
                // shown again later. The Failed branch does the same.
                statusView?.setStatus(null)
                contentScrollView?.visibility = View.GONE
                errorLayout?.visibility = View.GONE
                loadingLayout?.visibility = View.VISIBLE
            }
            LoyaltyProgramState.Failed -> {
                statusView?.setStatus(null)
                contentScrollView?.visibility = View.GONE
                errorLayout?.visibility = View.VISIBLE
                loadingLayout?.visibility = View.GONE
            }
            is LoyaltyProgramState.Loaded -> {
                val loyaltyStatus = viewState.status
                statusView?.setStatus(loyaltyStatus)
                contentScrollView?.visibility = View.VISIBLE
                errorLayout?.visibility = View.GONE
                loadingLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the graph in this order: API provider plus mapper, then repository provider, then
     * status source, then ViewModel provider, then a class-keyed map, then the factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the application or its component does not implement these
        // interfaces.
        val appContext = requireContext().applicationContext as HasComponentDependencies<*>
        val appComponent = appContext.getApplicationComponent() as ComponentDependencies
        val screenDependencies = appComponent as ScreenDependencies
        // Throws NullPointerException here if the component returns no mediator dependencies.
        val mediatorDependencies = Objects.requireNonNull(screenDependencies.getMediatorDependencies())
        val repositoryProvider = TwoArgSwitchingProvider(
            ApiProvider(screenDependencies),
            LoyaltyProgramStatusMapperFactory.InstanceHolder.INSTANCE,
            20
        )
        // SwitchingProvider id 0 wraps each repository from repositoryProvider in a new
        // RepositoryStatusSource on every get().
        val statusSourceProvider = SwitchingProvider(repositoryProvider, 0)
        val viewModelProvider = TwoArgSwitchingProvider(statusSourceProvider, DependencyProvider(screenDependencies), 21)
        // Builds a map with one entry, so the factory resolves only LoyaltyProgramViewModel by
        // class.
        val mapBuilder = MapProviderFactory.builder<Class<*>, Any>(1)
        mapBuilder.put(LoyaltyProgramViewModel::class.java, viewModelProvider)
        val providerMap = mapBuilder.build()
        val factoryProvider: Provider<ViewModelProvider.Factory> = ViewModelFactoryProvider(providerMap)
        // The factory is created once and cached
        this.viewModelFactory =
            DoubleCheck.provider(factoryProvider).get()
        // Fails right away with this message if the component returns null, rather than leaving
        // the lateinit unset.
        this.featureMediator = Objects.requireNonNull(
            mediatorDependencies.getCombinedListener(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    /**
     * Drops view references before super so the fragment does not keep the destroyed view
     * hierarchy. The ViewModel itself stays in the store.
     */
    override fun onDestroyView() {
        contentScrollView = null
        statusView = null
        errorLayout = null
        loadingLayout = null
        viewModel = null
        super.onDestroyView()
    }
}
