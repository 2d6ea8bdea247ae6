/*
 * Shows the queue positions in a bottom-sheet list and reports sheet state changes to analytics.
 * onAttach fills the injected fields through a SelfEmployedView component from the application's
 * registry, and onDetach removes that component once the fragment is finally removed. initViews
 * wires up the list, the header and a BelriNexSheetCallback listener on the sheet behavior, and
 * onDestroyView unhooks them again. Each state the view model emits becomes a list of rows that is
 * handed to the adapter.
 */
package app.belrinex

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.event.AnalyticsScreenEvent
import analytics.event.ScreenAnalyticsEvent as CollapsedScreenAnalyticsEvent
import analytics4.Tracker
import app.analytics3.ScreenAnalyticsEvent
import app.bottomsheet.BottomSheetFragment
import app.fragment.isRemovingPermanently as isFinallyRemoved
import app.listeners.CombinedListener
import app.livedata.observeData
import app.queue.state.QueueState
import app.sheet2.findFirstChildOfType
import app.wiring2.SelfEmployedDependencies
import app.wiring2.SelfEmployedView
import app.wiring2.ViewModelDependenciesProvider
import bottomsheet2.BottomSheetState
import javax.inject.Inject
import belrinex.ui.BelriNexAdapter
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior.State

class BelriNexPositionsFragment : BottomSheetFragment(R.layout.port_queue_positions_fragment) {

    @Inject
    lateinit var viewModel: BelriNexPositionsViewModel

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var featureMediator: CombinedListener

    private val adapter = BelriNexAdapter()

    private var recyclerView: RecyclerView? = null

    private val bottomSheetCallback = BelriNexSheetCallback()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw if the application does not implement HasComponentDependencies or its
        // component is not SelfEmployedDependencies.
        val applicationContext = context.applicationContext as HasComponentDependencies<*>
        val dependencies = applicationContext.applicationComponent as SelfEmployedDependencies
        val hasComponentDependencies = context.applicationContext as HasComponentDependencies<*>
        val registry = hasComponentDependencies.componentRegistry
        // The component is keyed by SelfEmployedView::class.java, the same key that onDetach
        // passes to removeComponent.
        registry.getOrCreateComponent(
            SelfEmployedView::class.java,
            ViewModelDependenciesProvider(dependencies)
        ).render(this)
        onBackPressedCallback.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        // The callback is removed and its listener cleared so that the sheet behavior no longer
        // holds the anonymous listener, which refers back to this fragment.
        behavior.removeCallback(bottomSheetCallback)
        bottomSheetCallback.listener = null
    }

    override fun onDetach() {
        super.onDetach()
        // The component is dropped only when isFinallyRemoved() is true, not on every detach.
        if (isFinallyRemoved()) {
            val applicationContext = requireContext().applicationContext
            val component =
                applicationContext.applicationContext as HasComponentDependencies<*>
            component.componentRegistry.removeComponent(SelfEmployedView::class.java)
        }
    }

    override fun initViews(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.belriNexPositionsList)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        // The extra header row is added only if the container has a ScreenHeaderView child.
        containerView.findFirstChildOfType(ScreenHeaderView::class.java)?.let {
            val header = View.inflate(context, R.layout.port_queue_positions_item_header, null)
            it.headerContent.addView(header)
        }
        bottomSheetCallback.listener = object : BelriNexSheetCallback.Listener {
            // EXPANDED, COLLAPSED and INITIAL each map to a different screen event built from the
            // current view-model value, which is null before the first emission. Every other state
            // sends nothing.
            override fun onStateChanged(state: State) {
                when (state) {
                    State.EXPANDED -> ScreenAnalyticsEvent(viewModel.state.value)
                    State.COLLAPSED -> CollapsedScreenAnalyticsEvent(viewModel.state.value)
                    State.INITIAL -> AnalyticsScreenEvent(viewModel.state.value)
                    else -> null
                }?.let(analytics::dispatchScreen)
            }

            // Reads come from the behavior, but writes are not applied here. They go to
            // featureMediator as a BottomSheetPeekHeightChanged result.
            override var peekHeight: Int
                get() = behavior.peekHeight
                set(value) {
                    featureMediator.onResult(BottomSheetState.BottomSheetPeekHeightChanged(value))
                }
        }
        // The callback is added only after its listener is set, so the first state change already
        // reaches the listener.
        behavior.addCallback(bottomSheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observeData(viewLifecycleOwner) { state ->
            val items = arrayListOf<QueueState>()
            // Two positions give four rows: Active, Position, Position, Active. No positions give
            // an empty list, which clears the adapter.
            if (state.queuePositions.isNotEmpty()) {
                items.add(QueueState.Active)
                items.addAll(
                    state.queuePositions.map {
                        QueueState.Position(it.queueName, it.queuePositionDescription)
                    }
                )
                items.add(QueueState.Active)
            }
            adapter.differ.submitList(items, null)
        }
    }
}
