/*
 * Bottom sheet for tuning the speed-excess notification: it shows three fixed speed badges for
 * city, outside the city and highway, plus a counter with plus and minus buttons, and it observes
 * the view model's speedExcessValue. On attach it gets or creates a component in the application's
 * registry, built from the application component, and passes this fragment to it; this has to
 * happen before initViews reads the lazy view model, which needs viewModelFactory. When the sheet
 * is hidden, the settings are sent and the subscription is stored in the view model. onDetach
 * drops the registry component when shouldReleaseComponent allows.
 */
package settings.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import dependency.ComponentDependencies
import dependency.HasComponentDependencies
import app.errorlog.TaskRunnable
import javax.inject.Inject
import app.camera2.DispatchingObserver
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.CounterComponent
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SpeedExcessNotificationView
import fragments.FragmentUtils.shouldRelease as shouldReleaseComponent
import app.di17.ReportingDispatcher as SpeedExcessComponent
import app.di17.BaseCallbackHandler as SpeedExcessFeature
import app.di17.ServiceProvider as SpeedExcessScreenFactory
import app.settings4.SettingsSaveObserver
import app.settings4.SettingsViewModel2 as SettingsSpeedExcessViewModel
import map.widget.ClickDispatcher

open class SpeedExcessTunerFragment : BottomSheetFragment(R.layout.settings_speed_excess_notification_tuner_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These view references are set in initViews and cleared in onDestroyView, so they are null
     * while no view exists.
     */
    @JvmField var cityRestrictionView: SpeedExcessNotificationView? = null
    @JvmField var outsideCityRestrictionView: SpeedExcessNotificationView? = null
    @JvmField var highwayRestrictionView: SpeedExcessNotificationView? = null
    @JvmField var excessNumberTextView: TextView? = null
    @JvmField var penaltyWarningTextView: TextView? = null
    @JvmField var counterComponent: CounterComponent? = null

    val viewModel: SettingsSpeedExcessViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsSpeedExcessViewModel::class.java]
    }

    override fun initViews(view: View) {
        cityRestrictionView = view.findViewById(R.id.cityRestriction)
        outsideCityRestrictionView = view.findViewById(R.id.outsideCityRestriction)
        highwayRestrictionView = view.findViewById(R.id.highwayRestriction)
        excessNumberTextView = view.findViewById(R.id.excessNumberTextView)
        penaltyWarningTextView = view.findViewById(R.id.penaltyWarningTextView)
        counterComponent = view.findViewById(R.id.counterComponent)

        cityRestrictionView?.let {
            // The three badge values are fixed here rather than read from the view model; only
            // their descriptions come from string resources.
            it.setSpeedRestriction(60)
            it.setDescription(getString(R.string.settings_speed_excess_badge_description_city))
        }
        outsideCityRestrictionView?.let {
            it.setSpeedRestriction(90)
            it.setDescription(getString(R.string.settings_speed_excess_badge_description_outside_city))
        }
        highwayRestrictionView?.let {
            it.setSpeedRestriction(110)
            it.setDescription(getString(R.string.settings_speed_excess_badge_description_highway))
        }

        counterComponent?.let {
            // One listener instance serves both counter buttons and receives both the fragment and
            // the counter.
            val clickListener = ClickDispatcher(this, it)
            it.setOnMinusClickListener(clickListener)
            it.setOnPlusClickListener(clickListener)
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed;
        // DispatchingObserver receives the fragment to apply each value.
        viewModel.speedExcessValue.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        // The application component must implement the type aliased as SpeedExcessComponent, or
        // this cast throws a ClassCastException.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as ComponentDependencies as SpeedExcessComponent
        val registryContext = context.applicationContext
        (registryContext.applicationContext as HasComponentDependencies<*>).componentRegistry.getOrCreateComponent(
            SpeedExcessFeature::class.java,
            SpeedExcessScreenFactory(dependencies)
        ).handle(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (shouldReleaseComponent(this)) {
            val applicationContext = requireContext().applicationContext
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry.removeComponent(
                SpeedExcessFeature::class.java
            )
        }
    }

    override fun onDialogHidden() {
        val speedExcessViewModel = viewModel
        // The save starts each time the sheet is hidden, before the base class handles the hide.
        // The chain uses the view model's io scheduler, with TaskRunnable and SettingsSaveObserver
        // as its two callbacks, and the subscription is kept in the view model's disposable field
        // rather than in this fragment.
        speedExcessViewModel.disposable = speedExcessViewModel.sendSettingsUseCase.execute()
            .C(speedExcessViewModel.schedulerProvider.io())
            .A(TaskRunnable(speedExcessViewModel), SettingsSaveObserver(speedExcessViewModel, 1))
        super.onDialogHidden()
    }

    override fun onDestroyView() {
        // Unlike onDialogHidden, the base class runs first here, and the view references are
        // released after it.
        super.onDestroyView()
        cityRestrictionView = null
        outsideCityRestrictionView = null
        highwayRestrictionView = null
        excessNumberTextView = null
        penaltyWarningTextView = null
        counterComponent = null
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
