/*
 * Shows a bottom sheet, built from a fixed layout and bound to a NavigationStore view model. After
 * injection in onCreate, initViews ties operation status and screen state to the view lifecycle,
 * sets up the header's back action and handle, and subscribes to navigation events. onDestroyView
 * disposes that navigation subscription.
 */
package requisites2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import camera.CallbackDispatcher
import app.camera2.DispatchingObserver
import app.di26.HasComponentDependencies
import app.fuel.ErrorReporter
import app.insets.ScreenObserver
import app.listeners.CombinedListener
import app.scene.ScreenDependencies
import app.scene.ScreenProvider
import app.scene.ScreenView
import analytics.event.AnalyticsScreenOpenEvent
import ui.dialog2.DialogButton as Constants
import analytics4.Tracker
import navigation.NavigationStore
import requisites.RequisitesResultListener
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import javax.inject.Inject

class RequisitesInputBottomSheet :
    BottomSheetFragment(R.layout.requisites_input_bottom_sheet) {
    
    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Needs the factory injected in onCreate before first access.
     */
    private val viewModel: NavigationStore by lazy {
        val rememberedValue: NavigationStore = ViewModelProvider(this, this.viewModelFactory).get(NavigationStore::class.java)
        rememberedValue
    }
    
    @Inject
    @JvmField public var driverInfoStore: RequisitesResultListener? = null
    
    @Inject
    @JvmField public var router: CombinedListener? = null
    
    @Inject
    public lateinit var analytics: Tracker
    
    private lateinit var screenHeader: ScreenHeaderView
    
    /**
     * Set in initViews and cleared in onDestroyView, so it is null while no view exists.
     */
    private var navigationSubscription: (() -> Unit)? = null
    
    override fun initViews(view: View) {
        val viewModel: NavigationStore = this.viewModel
        // Both observers are tied to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed and are not stacked when it is rebuilt.
        viewModel.operationStatus.observe(this.viewLifecycleOwner, DispatchingObserver(this))
        viewModel.screenState.observe(this.viewLifecycleOwner, ScreenObserver(this))
        val screenHeader: ScreenHeaderView = view.findViewById(R.id.screenHeader)
        this.screenHeader = screenHeader
        // Records the close as an analytics event before dismissing the sheet.
        screenHeader.setOnBackClickListener {
            this.analytics.dispatchScreen(AnalyticsScreenOpenEvent(Constants.CloseButton))
            this.closeBottomSheet()
            Unit
        }
        screenHeader.setHandleVisible(true)
        screenHeader.setHandleColor(R.color.wilhelm_icons_inactive)
        // The subscription is handed to the view model's disposables and is also disposed when
        // the sheet's view is destroyed.
        val navigationDisposable = viewModel.navigationEvents.observe().subscribe(CallbackDispatcher(viewModel), ErrorReporter.geoErrorReporter)
        viewModel.addDisposable(navigationDisposable)
        // Lets onDestroyView dispose just this one subscription.
        this.navigationSubscription = { navigationDisposable.dispose() }
        this.analytics.trackScreen("Main Screen - Edit Payment Data - Show")
    }
    
    override fun onDestroyView() {
        // Disposal runs before super, and clearing the field makes a repeated call do nothing.
        this.navigationSubscription?.invoke()
        this.navigationSubscription = null
        super.onDestroyView()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the screen component from the application's dependencies and injects this sheet
        val applicationContext: Context = this.requireContext().applicationContext
        val applicationComponent = (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ScreenDependencies
        val componentRegistry = (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
        // The same cast requirements apply as on the fragment screen; this sheet is bound with
        // bindModel.
        componentRegistry.getOrCreateComponent(ScreenView::class.java, ScreenProvider(applicationComponent)).bindModel(this)
    }
}
