/*
 * Shows the top error bars for blocking and location problems. onAttach registers a component
 * invoker in the application-wide registry and dispatches this fragment to it, all before
 * super.onAttach. onViewCreated looks up the views, then installs the insets applier and two
 * observers bound to the view lifecycle. onDestroyView nulls the views, so the renderer stops
 * early. It unregisters the component only when the activity is finishing.
 */
package app.statusinfo2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.order2.ViewClickDispatcher as BlockingClickListener
import app.listeners.CombinedListener
import app.dependency2.AppComponent
import app.dependency2.ComponentInvoker
import app.dependency2.EventSink
import app.di26.HasComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import app.sheet2.applyWindowInsets
import livedata.observeValue
import app.ui.observers.UiEventObserver
import javax.inject.Inject
import ru.zennomex.driver.R

class StatusInfoTopErrorFragment : Fragment(R.layout.status_info_top_error_fragment) {

    @Inject
    lateinit var injector: CombinedListener

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so viewModelFactory must be set before onViewCreated reads
     * viewModel.
     */
    val viewModel: StatusInfoViewModel by viewModels { viewModelFactory }

    @JvmField var blockingIconView: ImageView? = null
    @JvmField var blockingLayoutView: View? = null
    @JvmField var blockingTextView: TextView? = null

    /**
     * Read by the renderer and the insets applier; null outside the view lifecycle.
     */
    var locationProblemLayoutView: View? = null
    var locationProblemTextView: TextView? = null

    override fun onAttach(context: Context) {
        val dependency = ComponentDependenciesHolder.getApplicationDependency<AppComponent>(context)
        // The component is kept in the application-wide registry until the activity finishes
        (context.applicationContext as HasComponentDependencies<*>).componentRegistry
            .register(EventSink::class.java, ComponentInvoker(dependency))
            .dispatchEvent(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Unregistering only when the activity finishes keeps the registered component across a
        // view recreation in the same activity.
        if (activity?.isFinishing == true) {
            (requireContext().applicationContext as HasComponentDependencies<*>).componentRegistry.unregister(
                EventSink::class.java
            )
        }
        // Clearing these drops references to the old view tree and lets the renderer return early.
        blockingIconView = null
        blockingLayoutView = null
        blockingTextView = null
        locationProblemLayoutView = null
        locationProblemTextView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        blockingIconView = view.findViewById(R.id.blockingIcon)

        blockingLayoutView = view.findViewById<View>(R.id.blockingLayout).apply {
            setOnClickListener(BlockingClickListener(this@StatusInfoTopErrorFragment))
        }

        blockingTextView = view.findViewById(R.id.blockingText)

        val locationProblemIconView = view.findViewById<ImageView>(R.id.locationProblemIcon)

        locationProblemLayoutView = view.findViewById<View>(R.id.locationProblemLayout)

        locationProblemTextView = view.findViewById(R.id.locationProblemText)

        val parentLayout = view.findViewById<View>(R.id.parentLayout)

        // The applier requires both bar layouts to be non-null, so it is installed after they are
        // found.
        view.applyWindowInsets(StatusInfoInsetsApplier(this))

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.locationType.observeValue(viewLifecycleOwner, StatusInfoStateRenderer(this))
        viewModel.blockingLabel.observe(viewLifecycleOwner, UiEventObserver(this))
    }

    companion object {
        /**
         * Tag used when the launcher shows this fragment; simpleName is non-null for a named
         * class.
         */
        val TAG = StatusInfoTopErrorFragment::class.simpleName!!
    }
}
