/*
 * Bottom sheet that renders GalviBexContent in a ComposeView from GalviBexViewModel state and
 * sends every UI action back through dispatch. onAttach must run before the other callbacks: it
 * injects viewModelFactory from a GalviBexComponent taken from the application's component
 * registry, then builds viewModel, which initViews and onStart both use. Load is dispatched when
 * views are set up and again on each start. Loaded news opens a QualityDetailsFragment child sheet
 * with the selected tab and JSON-encoded lists, and onDestroy may drop the component from the
 * registry.
 */
package galvibex

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.achievements.GalviBexContent
import app.bottomsheet.BottomSheetFragment
import app.compose.livedata.observeAsState
import app.livedata.observeData
import fragments.FragmentUtils as StoreInstance
import com.google.gson.Gson
import javax.inject.Inject
import quality.details.QualityDetailsFragment
import qualitycarddi.GalviBexComponent
import qualitycarddi.GalviBexComponentFactory
import qualitycarddi.GalviBexDependencies
import qualitycardstore.GalviBexAction
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior
import ui.theme2.ThemedContent

internal class GalviBexFragment : BottomSheetFragment(R.layout.galvibex_fragment) {

    /**
     * Filled only by inject(this) in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @Suppress("LateinitUsage")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned at the end of onAttach; the ViewModelProvider scoped to this fragment hands back an
     * already stored instance if one exists, so the factory is only used on first creation.
     */
    @Suppress("LateinitUsage")
    lateinit var viewModel: GalviBexViewModel

    override fun initViews(view: View) {
        view.findViewById<ComposeView>(R.id.composeView).setContent {
            ThemedContent {

                val state = viewModel.state.observeAsState().value

                GalviBexContent(
                    state = state,
                    modifier = Modifier.fillMaxWidth()
                ) { action ->
                    viewModel.dispatch(action)
                }
            }
        }

        // onStart dispatches Load as well, so Load can reach the store more than once while the
        // sheet is shown.
        viewModel.dispatch(GalviBexAction.Load)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context is used so the component lookup and its dependencies are tied to
        // the application rather than to this fragment's host.
        val appContext = requireContext().applicationContext
        // getOrCreate returns an already registered GalviBexComponent, so these dependencies
        // only matter when none exists yet.
        val dependencies =
            ComponentDependenciesHolder.getApplicationDependency<GalviBexDependencies>(appContext)

        (appContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getOrCreateComponent(GalviBexComponent::class.java, GalviBexComponentFactory(dependencies))
            .inject(this)

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[GalviBexViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // The component is cleared only when StoreInstance.shouldRelease allows; otherwise the next
        // onAttach gets the same one back.
        if (StoreInstance.shouldRelease(this)) {
            val application =
                requireContext().applicationContext.applicationContext as HasComponentDependencies<*>
            // After removal, the next onAttach builds a fresh component through
            // GalviBexComponentFactory.
            application.componentRegistry.removeComponent(GalviBexComponent::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatch(GalviBexAction.Load)
        // Dropping earlier observers for this owner before re-observing keeps one observer per
        // start, so a Loaded news opens the details sheet once instead of once per onStart.
        viewModel.news.removeObservers(viewLifecycleOwner)
        viewModel.news.observeData(viewLifecycleOwner) { news ->
            when (news) {
                is GalviBexState.Loaded -> {
                    val fragment = QualityDetailsFragment()
                    val gson = Gson()
                    // Lists are passed to the details screen as JSON strings
                    fragment.arguments = bundleOf(
                        "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                        "user_touch_mode" to BottomSheetFragment.UserTouchMode.ONLY_SCREEN_HEADER.name,
                        "selected_tab" to news.selectedTab,
                        "achievements" to news.achievements.map { gson.toJson(it) },
                        "faq" to news.faq.map { gson.toJson(it) }
                    )
                    // DETAILS_TAG is the tag the child sheet is opened under.
                    openChildBottomSheetFragment(fragment, DETAILS_TAG)
                }
            }
        }
    }

    companion object {

        private const val DETAILS_TAG = "quality_details"
    }
}
