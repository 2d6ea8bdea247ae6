/*
 * Hosts a child navigation stack in a bottom sheet that is backed by a dependency graph kept in a
 * shared registry. On activity creation it reuses that graph or builds it once from external
 * dependencies, attaches itself, binds the router and opens the root screen. Back presses go first
 * to a child host, then to the router. Detaching releases the router, drops the graph and
 * refreshes a Refreshable owner.
 */
package spincity.ui

import android.os.Bundle
import analytics4.Tracker
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.dialog.Refreshable
import app.inject.ChatSource
import app.inject.SpinRouterHost
import fragments.isDetachable
import javax.inject.Inject
import spin.analytics.TapOutsideDialogEvent
import gardavio.di.DependencyRegistry
import gardavio.di.GardaVioKeys
import gardavio.graph.GraphHolder
import gardavio.graph.SpinCityGraph
import gardavio.graph.GardaVioExternalDependencies
import t11.a_2
import ru.zennomex.driver.R

class GardaVioFragment : BaseBottomSheetDialogFragment(
    layoutRes = R.layout.spin_the_city_root_container
) {

    /**
     * Records whether a graph was available, so that onDetach tears down only a graph this
     * fragment actually used.
     */
    private var dependenciesReady = false

    @Inject
    lateinit var router: ChatSource

    @Inject
    lateinit var analytics: Tracker

    /**
     * Taps outside only log an event here, with no dismiss call.
     */
    override fun dismissOnOutsideTouch() {
        analytics.dispatchScreen(TapOutsideDialogEvent.TAP_OUTSIDE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val registry = DependencyRegistry.registry
        // Если граф зависимостей не был создан (или уничтожен), то пробуем создать его заново
        if (!registry.containsKey(GardaVioKeys.GRAPH_KEY)) {
            val externalDeps =
                DependencyRegistry.get(GardaVioKeys.EXTERNAL_DEPENDENCIES_KEY) as GardaVioExternalDependencies?
            registry.remove(GardaVioKeys.EXTERNAL_DEPENDENCIES_KEY)
            if (externalDeps != null) {
                val graph = SpinCityGraph(
                    dependencies = externalDeps,
                    context = requireContext().applicationContext,
                    orderStateSource = externalDeps.orderStateSource
                )
                registry[GardaVioKeys.GRAPH_KEY] = graph
                dependenciesReady = true
            } else {
                dependenciesReady = false
            }
        } else {
            dependenciesReady = true
        }

        if (dependenciesReady) {
            val holder = registry[GardaVioKeys.GRAPH_KEY] as GraphHolder
            holder.attach(this)
            // Router is lateinit, so it must be injected by this point or this read throws.
            router.bind(childFragmentManager, { dismiss() })
            // Navigating only on an empty stack keeps an existing child stack instead of pushing
            // the root again.
            if (childFragmentManager.backStackEntryCount == 0) {
                router.navigateToRoot()
            }
        } else {
            a_2.a.d("Не удалось инициализировать граф зависимостей для акции 'Раскрути город'")
            dismiss()
        }
    }

    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            // Asks the oldest entry (index 0), not the top one: with stack [A, B], A is checked.
            val modernHost = childFragmentManager
                .findFragmentByTag(childFragmentManager.getBackStackEntryAt(0).name)
                ?.let {
                    if (it is SpinRouterHost) {
                        it
                    } else {
                        null
                    }
                }
            if (modernHost?.onBackPressed() == true) {
                return true
            }
        }
        // Always returns true, so the back press never passes on past this fragment.
        router.goBack()
        return true
    }

    override fun onDetach() {
        // The first Refreshable found among target, parent and activity gets refreshed, and none
        // if none match.
        if (isDetachable) {
            if (dependenciesReady) {
                router.release()
                DependencyRegistry.registry.remove(GardaVioKeys.GRAPH_KEY)
            }
            (targetFragment as? Refreshable
                ?: parentFragment as? Refreshable
                ?: activity as? Refreshable)?.refresh()
        }
        super.onDetach()
    }

    /**
     * Sheet appearance is reapplied on every start.
     */
    override fun onStart() {
        super.onStart()

        updateBackground()
        resetSheetHeight()
        applyBottomSheetBehavior()
    }
}
