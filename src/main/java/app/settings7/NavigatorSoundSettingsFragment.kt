/*
 * Bottom-sheet screen for choosing one of three navigator sound modes. On attach it registers a
 * StoriesFeatureHandler factory with the app's component registry. initViews binds three clickable
 * rows to the view model and mirrors settingsState into three checkboxes, which exist only between
 * initViews and onDestroyView. Hiding the dialog starts the settings upload.
 */
package app.settings7

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import app.analytics5.EventSink
import app.bottomsheet.BottomSheetFragment
import app.di14.ScreenFactory
import app.di14.StoriesComponent
import app.di14.StoriesFeatureHandler
import app.settings.NotificationMode
import android.ext.hasCameraFlash
import app.stories.effect.StoriesEffect
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies

public class NavigatorSoundSettingsFragment : BottomSheetFragment(R.layout.settings_navigator_sound_settings_fragment), StoriesEffect {

    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    public lateinit var supportLog: EventSink

    @JvmField var allOnCheckbox: CheckBox? = null
    @JvmField var allOffCheckbox: CheckBox? = null
    @JvmField var importantOnCheckbox: CheckBox? = null

    /**
     * Built on first read from viewModelFactory, so reading it before injection throws on the
     * uninitialized lateinit. ViewModelProvider(this) hands back the same instance across
     * configuration changes.
     */
    val viewModel: NavigatorSoundSettingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[NavigatorSoundSettingsViewModel::class.java]
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        // The flash check is passed to ScreenFactory along with the dependencies. This fragment,
        // as a StoriesEffect, is then passed to onEffect on whatever register returns.
        val hasFlash = context.hasCameraFlash()
        // The application context must implement HasComponentDependencies and supply a
        // StoriesComponent (the graph keeps it in its registry), or this throws ClassCastException.
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<StoriesComponent>(applicationContext)
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry.register(
                StoriesFeatureHandler::class.java,
                ScreenFactory(dependencies, hasFlash)
            ).onEffect(this)
    }

    private fun setupOptionClick(view: View, @IdRes optionRes: Int, mode: NotificationMode) {
        // optionRes must exist in the view, or setOnClickListener is called on null and throws.
        view.findViewById<View>(optionRes).setOnClickListener { viewModel.onOptionSelected(mode) }
    }

    override fun initViews(view: View) {
        allOnCheckbox = view.findViewById(R.id.allOnCheckbox)
        setupOptionClick(view, R.id.allOnContainer, NotificationMode.ALL_ON)

        allOffCheckbox = view.findViewById(R.id.allOffCheckbox)
        setupOptionClick(view, R.id.allOffContainer, NotificationMode.ALL_OFF)

        importantOnCheckbox = view.findViewById(R.id.onlyImportantOnCheckbox)
        setupOptionClick(view, R.id.onlyImportantOnContainer, NotificationMode.IMPORTANT_ONLY_ON)

        // Exactly one checkbox ends up checked for each mode; for example, IMPORTANT_ONLY_ON
        // checks only importantOnCheckbox. Observing with viewLifecycleOwner stops updates once
        // the view is destroyed.
        viewModel.settingsState.observe(viewLifecycleOwner) {
            allOnCheckbox?.isChecked = it == NotificationMode.ALL_ON
            allOffCheckbox?.isChecked = it == NotificationMode.ALL_OFF
            importantOnCheckbox?.isChecked = it == NotificationMode.IMPORTANT_ONLY_ON
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a fresh open, so the screen is tracked once and not again when state
        // is restored after recreation.
        if (savedInstanceState == null) {
            supportLog.trackScreen(R.string.settings_opened_navigator_sound_settings)
        }
    }

    override fun onDestroyView() {
        // Clearing the fields drops the destroyed views, and the observer's safe calls tolerate
        // the nulls.
        allOnCheckbox = null
        allOffCheckbox = null
        importantOnCheckbox = null
        super.onDestroyView()
    }

    override fun onDialogHidden() {
        val model = viewModel
        // One callback logs the loaded event and the other the error event. Both reset
        // settingsDisposable to null, so a non-null value means the upload has not finished.
        model.settingsDisposable = model.sendSettingsUseCase.execute()
            .C(model.schedulerProvider.newThread())
            .A(
                {
                    model.supportLog.logNamedEvent("navigator_sound_settings_up_loaded")
                    model.settingsDisposable = null
                },
                {
                    model.supportLog.logNamedEvent("navigator_sound_settings_up_load_error")
                    model.settingsDisposable = null
                }
            )
        super.onDialogHidden()
    }
}
