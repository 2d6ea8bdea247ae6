/*
 * Shows a loyalty goal's details in a bottom sheet and lets the user hide the goal. onAttach reads
 * the launch bundle, builds a LoyaltyGoalRequest and injects the fragment from a component kept in
 * the application's component store, and onDetach releases that component. onViewCreated binds the
 * views and the list, then observes the view model's state and its one-shot events, and onStart
 * asks the view model to load. A Dismiss event closes the sheet, while a Retry event only shows a
 * toast saying that hiding failed.
 */
package app.dormetix.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.decor.SpacingItemDecoration
import app.features4.FeatureFlags
import app.goals.GoalListener
import app.insets.ScreenObserver
import app.locale.LocalizedFormatter
import livedata.observeData
import app.di.ComponentFactory as DormeTixComponentHost
import app.di.ComponentDependencies as DormeTixDependencies
import app.di.ComponentInjector as DormeTixDependencyComponent
import app.sheet2.SheetDimens
import app.sheet2.canScrollUp
import app.utils.isAttached
import javax.inject.Inject
import dormetix.details.DormeTixAdapter
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import app.goal.state.GoalResult as Action
import app.goal.state.GoalAction as Event
import app.goal.state.LoyaltyGoalRequest
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

class DormeTixFragment :
    BaseBottomSheetDialogFragment(R.layout.personal_goal_fragment) {

    @Inject lateinit var localizeDateFormatUseCase: LocalizedFormatter
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var features: FeatureFlags
    /**
     * The view references are set in onViewCreated and nulled in onDestroyView, so the fragment
     * holds no views while it has none.
     */
    var errorLayout: View? = null

    var retryButton: View? = null

    var progressBar: View? = null

    var headerView: ScreenHeaderView? = null

    var recyclerView: RecyclerView? = null

    /**
     * Created on first access, which must come after inject() in onAttach; before that, the
     * lateinit viewModelFactory is unset and reading it throws.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DormeTixViewModel::class.java)
    }

    /**
     * Item actions go straight to viewModel.onAction. As a lazy field the adapter outlives each
     * view, which is why onDestroyView detaches it from the list.
     */
    val adapter by lazy {
        DormeTixAdapter(features, localizeDateFormatUseCase, viewModel::onAction)
    }

    val featureHolder by lazy {
        FeatureHolder(features)
    }

    override fun onAttach(context: Context) {
        // The arguments must carry a DormeTixBundle under this key. A missing value or a value of
        // another type ends in FragmentArgumentMissingException, and requireArguments throws if
        // the fragment has no arguments at all.
        val extra = requireArguments().get("DormeTixFragment.LAUNCH_ARGS") as? GoalListener.DormeTixBundle
            ?: throw FragmentArgumentMissingException("DormeTixFragment.LAUNCH_ARGS")
        val fragmentContext = requireContext()
        val goalLaunchArgument = LoyaltyGoalRequest(
            goalId = extra.goalId,
            profileId = extra.profileId,
            partnerId = extra.partnerId,
            isOpenedFromPush = extra.isOpenedFromPush,
            isNew = extra.isNew
        )

        // the application provides the dependencies the component is built from
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<DormeTixDependencies>(fragmentContext)
        (fragmentContext.applicationContext as HasComponentDependencies<*>).componentStore
            .getOrCreate(
                DormeTixDependencyComponent::class.java,
                DormeTixComponentHost(fragmentContext, goalLaunchArgument, dependencies)
            )
            .inject(this)
        // Injection runs before super.onAttach, so the injected fields are already set when the
        // base class handles attach.
        super.onAttach(context)
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        progressBar = null
        errorLayout = null
        retryButton = null
        headerView = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The component is released from the store only when isAttached() holds after
        // super.onDetach; otherwise it stays there.
        if (isAttached()) {
            val fragmentContext = requireContext()
            (fragmentContext.applicationContext as HasComponentDependencies<*>).componentStore
                .release(DormeTixDependencyComponent::class.java)
        }
    }

    /**
     * Action.Loading does not reload details that are already loaded.
     */
    override fun onStart() {
        super.onStart()
        resetSheetHeight()
        updateBackground()
        applyBottomSheetBehavior()
        // Runs on every start, after the sheet's height, background and behavior have been
        // applied.
        viewModel.onAction(Action.Loading)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        errorLayout = view.findViewById(R.id.errorLayout)
        retryButton = view.findViewById(R.id.retryButton)
        headerView = view.findViewById(R.id.headerView)

        // Retry calls loadDetails directly, so unlike Action.Loading it reloads even when a state
        // is already shown, and it cancels any request still running.
        retryButton?.setOnClickListener { viewModel.loadDetails() }

        recyclerView = view.findViewById<RecyclerView>(R.id.goalDetailsRecyclerView).apply {
            // The same SPACING is passed for both gaps; the adapter's spacingProvider decides
            // which items get it.
            addItemDecoration(SpacingItemDecoration(SPACING, SPACING, this@DormeTixFragment.adapter.spacingProvider))
            adapter = this@DormeTixFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The header is selected while the list can still scroll up and unselected
                    // once the list is back at the top.
                    headerView?.isSelected = recyclerView.canScrollUp()
                }
            })
        }
        // Observers are bound to viewLifecycleOwner, so they stop with the view.
        viewModel.events.observeData(viewLifecycleOwner, ::handleEvent)
        // ScreenObserver renders the state and is given the whole fragment.
        viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this))
    }

    /**
     * Retry comes from a failed hide, so it only informs the user and leaves the next attempt to
     * them. Any other event is ignored.
     */
    private fun handleEvent(event: Event) {
        if (event == Event.Dismiss) {
            dismiss()
        } else if (event == Event.Retry) {
            Toast.makeText(requireContext(), R.string.personal_goal_hide_goal_failed, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        /**
         * One dp converted to pixels once, when the companion is first loaded.
         */
        val SPACING = SheetDimens.dpToPxFloat(1.0F)
    }
}
