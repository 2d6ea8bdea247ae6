/*
 * Shows documents on two tabbed pages, to sign and signed, in a paged RecyclerView. onAttach
 * builds the DI graph and fills the lateinit factory and routers, which the lazy view models and
 * the helper callbacks read later, so nothing that touches them may run before attach.
 * onViewCreated binds views, connects the adapter, its footer and its load-state observer,
 * subscribes helper handlers to the view model's relays, and restores the selected page.
 * onDestroyView clears the view references that the helpers reach through this fragment. Selecting
 * a tab empties the list and asks the view model to load that page.
 */
package app.documents2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.core.i_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera2.DispatchingObserver
import app.component.DaggerAppComponent
import app.component.FeatureComponent
import app.documents.ListItem
import app.documents.SignState
import app.permission.flow.ClickDispatcher
import app.screenstate.ScreenState2
import app.screenstate.ScreenStateViewModel
import app.ui.fill.ButtonView
import documents.list.DocumentsListViewModel
import documents.list.ErrorLogger
import documents.list.SigningStateHandler
import documents2.DocumentsListAdapter
import documents2.DocumentsLoadStateAdapter
import io.reactivex.rxkotlin.subscribeBy
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator
import ru.zennomex.driver.wilhelm.design.system.component.ErrorView
import ru.zennomex.driver.wilhelm.design.system.text.Body1TextView
import concurrent.PolygonHitTester as DocumentsHostRouter

class DocumentsListFragment : Fragment(R.layout.documents_list_fragment) {

    /**
     * Assigned in onAttach; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var smsCodeDocumentsRouter: i_2

    lateinit var documentsHostRouter: DocumentsHostRouter

    /**
     * Scoped to this fragment, while the title model below is scoped to the activity, so its
     * screen state is shared by everything in that activity.
     */
    private val documentsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DocumentsListViewModel::class.java)
    }
    private val titleViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ScreenStateViewModel::class.java)
    }
    var documentsStateAdapter: DocumentsLoadStateAdapter? = null

    /**
     * The helper classes read and toggle these view fields; each is null before onViewCreated and
     * after onDestroyView, so every access to it uses a safe call.
     */
    @JvmField var pagerTabs: ButtonPageIndicator? = null

    var documentsAdapter: DocumentsListAdapter? = null

    @JvmField var signAllButton: ButtonView? = null

    @JvmField var recyclerView: RecyclerView? = null

    var errorTextView: Body1TextView? = null

    @JvmField var progressBar: ProgressBar? = null

    @JvmField var stubLayout: View? = null

    @JvmField var stubTextView: TextView? = null

    @JvmField var errorContainer: LinearLayout? = null

    var docsReloadButton: ButtonView? = null

    @JvmField var degradationErrorView: ErrorView? = null

    fun getViewModel(): DocumentsListViewModel = documentsViewModel

    /**
     * Puts the screen in its starting state with all listed content views hidden; the paging
     * observer and the relay handlers later reveal only what applies.
     */
    fun hideContentViews() {
        signAllButton?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        pagerTabs?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        stubLayout?.visibility = View.GONE
        errorContainer?.visibility = View.GONE
        degradationErrorView?.visibility = View.GONE
    }

    fun showPagingData(pagingData: PagingData<ListItem>) {
        recyclerView?.visibility = View.VISIBLE
        pagerTabs?.visibility = View.VISIBLE
        // submitData is bound to the fragment's lifecycle rather than to the view's.
        documentsAdapter?.submitData(lifecycle, pagingData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the application implements HasComponentDependencies
        // with FeatureComponent dependencies (the graph keeps them in its registry).
        val featureComponent = ComponentDependenciesHolder.getApplicationDependency<FeatureComponent>(context)
        DaggerAppComponent.factory().create(featureComponent).also {
            viewModelFactory = it.viewModelFactory()
            smsCodeDocumentsRouter = i_2(16)
            documentsHostRouter = DocumentsHostRouter(13)
            it.component.analytics()
        }
    }

    /**
     * The references are nulled before super, so the helpers' safe calls on them do nothing once
     * the view is gone.
     */
    override fun onDestroyView() {
        signAllButton = null
        recyclerView = null
        pagerTabs = null
        progressBar = null
        stubLayout = null
        errorContainer = null
        docsReloadButton = null
        stubTextView = null
        errorTextView = null
        documentsAdapter = null
        degradationErrorView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again each time the screen returns, for
        // example after Back from the document viewer.
        titleViewModel.setState(ScreenState2.ListState(getString(R.string.documents_title)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorTextView = view.findViewById(R.id.errorTextView)
        signAllButton = view.findViewById(R.id.signAllButton)
        recyclerView = view.findViewById(R.id.recyclerView)
        pagerTabs = view.findViewById(R.id.buttonPageIndicator)
        progressBar = view.findViewById(R.id.progressBarView)
        stubLayout = view.findViewById(R.id.stubLayout)
        errorContainer = view.findViewById(R.id.errorContainer)
        degradationErrorView = view.findViewById(R.id.degradationErrorView)
        degradationErrorView?.setResources(ErrorView.ErrorResources.BACKEND)
        degradationErrorView?.setOnButtonClickListener(ClickDispatcher(this))
        docsReloadButton = view.findViewById(R.id.docsReloadButton)
        stubTextView = stubLayout?.findViewById(R.id.stubTextView)
        errorTextView?.setText(R.string.documents_list_loading_error)

        documentsAdapter =
            DocumentsListAdapter(DocumentSignCallback(this)).apply {
                // The load-state listener gets the adapter itself, so it can check the item count
                // when a load finishes.
                addLoadStateListener(PagingStateObserver(this, this@DocumentsListFragment))
            }

        documentsStateAdapter = DocumentsLoadStateAdapter()
        documentsAdapter?.let {
            recyclerView?.apply {
                // withLoadStateFooter wraps the list adapter in a ConcatAdapter, so the recycler's
                // adapter is that wrapper and the footer follows the append load state.
                adapter = it.withLoadStateFooter(documentsStateAdapter!!)
            }
        }

        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        signAllButton?.setOnClickListener(DocumentsListClickListener(this, 1))
        hideContentViews()
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again each time the view is created.
        getViewModel().apply {
            documentsRelay.observe(viewLifecycleOwner, DispatchingObserver(this@DocumentsListFragment))
            signedRelay.observe(viewLifecycleOwner, SmsCodeResultHandler(this@DocumentsListFragment))
            errorRelay.observe(viewLifecycleOwner, DocumentOpenHandler(this@DocumentsListFragment))
        }

        // signingMode lives in the view model, so the selected page survives view recreation; when
        // it is still empty it is seeded with the to-sign position, and that position is used.
        val pageIndex = getViewModel().signingMode.value ?: run {
            getViewModel().signingMode.value = DocumentsListTab.TO_SIGN.position
            DocumentsListTab.TO_SIGN.position
        }

        // Only page 1 switches the footer to SIGNED here; for page 0 the footer state is left as
        // constructed.
        if (pageIndex == 1) documentsStateAdapter?.listItemState = SignState.SIGNED
        pagerTabs?.setPageTitles(
            arrayOf(
                getString(DocumentsListTab.TO_SIGN.title),
                getString(DocumentsListTab.SIGNED.title)
            ),
            pageIndex,
            true
        )

        pagerTabs?.setOnPageSelectedListener { selectedPosition ->
            getViewModel().signingMode.value = selectedPosition

            // Emptying the list first keeps the old page's items off screen while the other page
            // loads. The footer state and the loadDocuments flag then follow the position:
            // selecting 1 sets SIGNED and calls loadDocuments(true). Any other position only
            // clears the list.
            documentsAdapter?.submitData(lifecycle, PagingData.empty())
            // Page 0 lists documents to sign, page 1 the signed ones.
            when (selectedPosition) {
                0 -> {
                    documentsStateAdapter?.listItemState = SignState.TO_SIGN
                    getViewModel().loadDocuments(false)
                }

                1 -> {
                    documentsStateAdapter?.listItemState = SignState.SIGNED
                    getViewModel().loadDocuments(true)
                }
            }
        }

        // Reload and sign-all share one listener class and differ only in the integer passed, 0
        // here and 1 for signAllButton.
        docsReloadButton?.setOnClickListener(DocumentsListClickListener(this, 0))
        getViewModel().apply {
            // The subscription goes to the view model's disposables rather than to the view, and
            // every view creation adds another one.
            addDisposable(documentsListInteractor.isEmpty.subscribeBy(ErrorLogger, SigningStateHandler(this)))
        }
    }
}
