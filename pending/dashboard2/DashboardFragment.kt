package dashboard2

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.dashboard.di2.DashboardDependencies
import app.dashboard.di2.DashboardDependencyProvider
import app.dashboard.di2.DriverAppDependencies
import app.dashboard.heatmap.DashboardLoggerDelegate
import app.dashboard.heatmap.PageRangeMapper
import app.dialog.FragmentCallback
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import app.goals.GoalListener
import app.listeners.CombinedListener
import app.locale.LocalizedFormatter
import app.ui.ClipboardHelper
import ru.zennomex.driver.feature.dashboard.impl.ui.dashboard.DashboardFeatureFragment
import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView
import javax.inject.Inject

/**
 * The dashboard screen. Its fields are set by the dashboard component's setOrderStateListener;
 * DashboardActionHandler handles its events and hands the rest to the view model.
 */
class DashboardFragment : DashboardFeatureFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gardaVioRouter: FragmentCallback

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var supportLog: DashboardLoggerDelegate

    @Inject
    lateinit var eventAggregator: PageRangeMapper

    @Inject
    lateinit var dormeTixRouter: GoalListener

    @Inject
    lateinit var localizeDateFormatUseCase: LocalizedFormatter

    @Inject
    lateinit var clipboard: ClipboardHelper

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var features: FeatureFlags

    /** The host's actions; null while the parent fragment is not a DashboardView. */
    var callbacks: DashboardView? = null

    var helpButton: ExpandableButtonView? = null

    val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        val applicationDependency =
            (applicationContext as HasComponentDependencies<*>).applicationDependency as DriverAppDependencies
        (applicationContext as HasComponentDependencies<*>)
            .dependenciesHolder
            .getOrCreate(
                DashboardDependencies::class.java,
                DashboardDependencyProvider(applicationDependency, applicationContext)
            )
            .setOrderStateListener(this)
        callbacks = parentFragment as? DashboardView
        super.onAttach(context)
    }
}
