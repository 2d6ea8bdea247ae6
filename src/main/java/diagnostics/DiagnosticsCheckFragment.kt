/*
 * Shows the diagnostics check screen: a progress view while the view model loads, then a title, a
 * description and three result lists grouped as errors, warnings and advices. onAttach hands the
 * fragment to a registry component. onViewCreated finds the views, builds one adapter per list,
 * observes the view model's LiveData and starts loading, and onStart re-applies the current
 * values. Each list's section is hidden while its list is empty. Tapping an item that has an
 * instruction address opens IssueDetailsFragment on the back stack.
 */
package diagnostics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click2.ClickListener
import com.bumptech.glide.load.engine.q_2
import app.decor.SpacingItemDecoration
import dependency.HasComponentDependencies
import documents.di.DocumentsComponentFactory
import documents.di.DocumentsDependencies
import documents.di.ResultHandler
import fragments.FragmentUtils
import app.install.IssueDetailsFragment
import javax.inject.Inject
import app.map.util.MapUtils
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity
import app.ui.DeviceUtils
import app.ui.ThemeUtils

class DiagnosticsCheckFragment : Fragment() {

    companion object {
        /**
         * Gap between list rows, converted from 8 dp to pixels once when the companion is
         * initialized and shared by the item decorations of all three lists.
         */
        private val itemSpacing = DeviceUtils.dpToPx(8)
    }

    /**
     * Read in onViewCreated and onStart; as a lateinit field it throws if still unset there, so it
     * has to be assigned before the view is created.
     */
    @Inject
    lateinit var viewModel: DiagnosticsCheckViewModel

    @Inject
    lateinit var router: q_2

    /**
     * View references are nullable because they exist only between onViewCreated and
     * onDestroyView; every use goes through a safe call, so updates arriving outside that window
     * are skipped.
     */
    private var contentLayout: View? = null
    private var progressLayout: View? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null

    /**
     * Section containers for each severity; bindIssues hides a container whenever its list is
     * empty.
     */
    private var errorsLayout: View? = null
    private var warningsLayout: View? = null
    private var advicesLayout: View? = null

    private var errorsRecyclerView: RecyclerView? = null
    private var errorsAdapter: IssuesListAdapter? = null

    private var warningsRecyclerView: RecyclerView? = null
    private var warningsAdapter: IssuesListAdapter? = null

    private var advicesRecyclerView: RecyclerView? = null
    private var advicesAdapter: IssuesListAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val applicationContext = context.applicationContext
        // The application must implement HasComponentDependencies and its applicationComponent
        // must be a DocumentsDependencies, otherwise these casts throw ClassCastException.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as DocumentsDependencies
        val registry = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
        // Gets or builds the ResultHandler component through DocumentsComponentFactory and passes
        // this fragment to handleResult; this runs in onAttach, ahead of the first read of the
        // injected fields.
        registry
            .getOrCreate(
                ResultHandler::class.java,
                DocumentsComponentFactory(dependencies)
            )
            .handleResult(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.diagnostics_check, container, false)

    /**
     * Drops every view and adapter reference so the fragment keeps nothing from a destroyed view
     * hierarchy; the next onViewCreated rebuilds them, and the observers end with
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        contentLayout = null
        progressLayout = null
        titleView = null
        descriptionView = null
        errorsLayout = null
        warningsLayout = null
        advicesLayout = null
        errorsRecyclerView = null
        errorsAdapter = null
        warningsRecyclerView = null
        warningsAdapter = null
        advicesRecyclerView = null
        advicesAdapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // The registry entry made in onAttach is released only when FragmentUtils.isFinishing
        // reports true; otherwise it stays registered for a later getOrCreate.
        if (FragmentUtils.isFinishing(this)) {
            val applicationContext = requireContext().applicationContext
            val holder = applicationContext.applicationContext as HasComponentDependencies<*>
            holder.componentRegistry.release(ResultHandler::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // Pushes the current values straight onto the views; a null loading flag counts as false
        // and a null list as empty, which hides that section.
        val loading = viewModel.loadingLiveData.value ?: false
        setLoading(loading)
        val errors = viewModel.errorsLiveData.value ?: emptyList()
        // Both the section layout and its adapter must be present; otherwise the update is
        // skipped.
        errorsLayout?.let { layout ->
            errorsAdapter?.let { adapter -> bindIssues(layout, adapter, errors) }
        }
        val warnings = viewModel.warningsLiveData.value ?: emptyList()
        warningsLayout?.let { layout ->
            warningsAdapter?.let { adapter -> bindIssues(layout, adapter, warnings) }
        }
        val advices = viewModel.advicesLiveData.value ?: emptyList()
        advicesLayout?.let { layout ->
            advicesAdapter?.let { adapter -> bindIssues(layout, adapter, advices) }
        }
        titleView?.text = viewModel.titleLiveData.value
        descriptionView?.text = viewModel.descriptionLiveData.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(ClickListener(::onBackClick))
        contentLayout = view.findViewById(R.id.contentLayout)
        progressLayout = view.findViewById(R.id.progressLayout)
        titleView = view.findViewById(R.id.titleTextView)
        descriptionView = view.findViewById(R.id.descriptionTextView)

        // Each list has its own adapter, all using openInstructions as the tap handler; the
        // errors, warnings and advices blocks are set up the same way.
        errorsAdapter = IssuesListAdapter(::openInstructions)
        errorsLayout = view.findViewById(R.id.resultErrorsLayout)
        errorsRecyclerView = view.findViewById(R.id.resultErrorsItemContainerLayout)
        errorsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        errorsRecyclerView?.adapter = errorsAdapter
        errorsRecyclerView?.addItemDecoration(SpacingItemDecoration(itemSpacing, 0))

        warningsAdapter = IssuesListAdapter(::openInstructions)
        warningsLayout = view.findViewById(R.id.resultWarningsLayout)
        warningsRecyclerView = view.findViewById(R.id.resultWarningsItemContainerLayout)
        warningsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        warningsRecyclerView?.adapter = warningsAdapter
        warningsRecyclerView?.addItemDecoration(SpacingItemDecoration(itemSpacing, 0))

        advicesAdapter = IssuesListAdapter(::openInstructions)
        advicesLayout = view.findViewById(R.id.resultAdvicesLayout)
        advicesRecyclerView = view.findViewById(R.id.resultAdvicesItemContainerLayout)
        advicesRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        advicesRecyclerView?.adapter = advicesAdapter
        advicesRecyclerView?.addItemDecoration(SpacingItemDecoration(itemSpacing, 0))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for each new view.
        MapUtils.observeData(viewModel.loadingLiveData, viewLifecycleOwner) {
            setLoading(it)
        }

        MapUtils.observeData(viewModel.titleLiveData, viewLifecycleOwner) {
            titleView?.text = it
        }

        MapUtils.observeData(viewModel.descriptionLiveData, viewLifecycleOwner) {
            descriptionView?.text = it
        }

        // Every new errors list re-binds the whole section; the warnings and advices observers
        // below do the same for their lists.
        MapUtils.observeData(viewModel.errorsLiveData, viewLifecycleOwner) {
            errorsLayout?.let { layout ->
                errorsAdapter?.let { adapter -> bindIssues(layout, adapter, it) }
            }
        }

        MapUtils.observeData(viewModel.warningsLiveData, viewLifecycleOwner) {
            warningsLayout?.let { layout ->
                warningsAdapter?.let { adapter -> bindIssues(layout, adapter, it) }
            }
        }

        MapUtils.observeData(viewModel.advicesLiveData, viewLifecycleOwner) {
            advicesLayout?.let { layout ->
                advicesAdapter?.let { adapter -> bindIssues(layout, adapter, it) }
            }
        }

        // loadData is called on each view creation; the view model's isLoaded flag stops a reload
        // once a result or an error has arrived, so the night mode value of the first successful
        // call is the one used.
        val nightMode = ThemeUtils.isNightMode(context)
        viewModel.loadData(nightMode)
    }

    private fun setLoading(value: Boolean) {
        // Content and progress are shown exclusively: true gives content GONE and progress
        // VISIBLE, false the reverse.
        contentLayout?.visibility = if (value) {
            View.GONE
        } else {
            View.VISIBLE
        }
        progressLayout?.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun bindIssues(
        layout: View,
        adapter: IssuesListAdapter,
        issues: List<CheckResultItem>
    ) {
        // An empty list only hides the section and leaves the adapter's old items in place; a
        // non-empty list replaces them, refreshes the whole adapter and shows the section.
        if (issues.isEmpty()) {
            layout.visibility = View.GONE
        } else {
            adapter.items = issues
            adapter.notifyDataSetChanged()
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * Finishes the whole activity rather than popping a fragment from the back stack.
     */
    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        requireActivity().finish()
    }

    private fun openInstructions(item: CheckResultItem) {
        // Items without an instruction address ignore the tap.
        if (item.instructionAddress == null) return
        // The host must be a DiagnosticsActivity, otherwise this cast throws ClassCastException.
        val activity = requireActivity() as DiagnosticsActivity
        val fragment = IssueDetailsFragment()
        fragment.arguments = Bundle().apply {
            // The URL is passed as text, and the issue type only as its enum ordinal, so the
            // receiver depends on DiagnosticIssue keeping its declaration order; "issue-type" is
            // absent when the item has no type.
            putString("instruction-address", item.instructionAddress.toString())
            if (item.issueType != null) {
                putInt("issue-type", item.issueType.ordinal)
            }
        }
        val fragmentManager = activity.supportFragmentManager
        // Replaces the screen in the content container and adds the transaction to the back stack,
        // so Back returns to this result list.
        fragmentManager.beginTransaction()
            .replace(ru.alneria.sdk.R.id.content, fragment, null)
            .addToBackStack(null)
            .commit()
    }
}
