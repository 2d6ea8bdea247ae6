/*
 * Bottom sheet that shows quality result tabs. onCreate builds a fixed state from the arguments,
 * hands it to a DI module and injects the factory into this fragment. initViews wires the header's
 * back button to close the sheet and sets up a Compose view that renders whatever state the view
 * model holds.
 */
package quality.details

import android.os.Bundle
import android.view.View
import app.compose.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import com.google.gson.Gson
import javax.inject.Inject
import quality.details.di.QualityDetailsComponent
import quality.details.di.QualityDetailsModule
import ru.zennomex.api.v3.model.QualityResultRatingAchievements
import ru.zennomex.api.v3.model.QualityResultRatingFaq
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ui.theme2.ThemedContent

class QualityDetailsFragment : BottomSheetFragment(R.layout.galvibex_details_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only on first use. Touching viewModel before inject in onCreate
     * throws, because the lateinit factory is still unset.
     */
    private val viewModel: QualityDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[QualityDetailsViewModel::class.java]
    }

    override fun initViews(view: View) {
        view.findViewById<ScreenHeaderView>(R.id.screenHeader).setOnBackClickListener {
            closeBottomSheet()
        }
        view.findViewById<ComposeView>(R.id.composeView).apply {
            setContent {
                ThemedContent {
                    // The value is null until the live data emits, and nothing is drawn until
                    // then.
                    val tab = viewModel.state.observeAsState().value
                    if (tab != null) {
                        showQualityResultTabs(tab)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing or wrongly typed tab gives null here, and requireNotNull below then throws
        // IllegalArgumentException.
        val tab = args.getSerializable(ARG_TAB) as? QualityTab
        val gson = Gson()
        // Each list entry is one JSON string parsed into a model, while a missing list stays null.
        val achievements = args.getStringArrayList(ARG_ACHIEVEMENTS)
            ?.map { gson.fromJson(it, QualityResultRatingAchievements::class.java) }
        val faq = args.getStringArrayList(ARG_FAQ)
            ?.map { gson.fromJson(it, QualityResultRatingFaq::class.java) }

        val applicationContext = requireContext().applicationContext
        // All three arguments are mandatory, and the state must exist before injection because the
        // module takes it.
        val state = QualityDetailsState(requireNotNull(tab), requireNotNull(achievements), requireNotNull(faq))
        (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry.getComponent(
            QualityDetailsComponent::class.java,
            QualityDetailsModule(state)
        ).inject(this)
    }

    companion object {
        private const val ARG_TAB = "selected_tab"
        private const val ARG_ACHIEVEMENTS = "achievements"
        private const val ARG_FAQ = "faq"
    }
}
