/*
 * Hosts the documents flow in a bottom sheet. It injects itself on attach, puts the documents list
 * into a child container and mirrors the shared screen state in its header. The view model is
 * taken from the activity, so it is shared with every other user of the same activity and factory.
 * onAttach must run before onViewCreated, because the view model, the router and analytics all
 * depend on injection. Back presses pop the child stack until one entry remains, then close the
 * sheet.
 */
package documents.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import analytics4.Tracker
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.ui.click2.ClickListener
import app.di26.HasComponentDependencies
import documentsdi.DaggerDocumentsBottomSheetComponent
import documentsdi.DocumentsBottomSheetDependencies
import javax.inject.Inject
import livedata.observeData
import app.permission.flow.ClickDispatcher
import routing.DocumentsRouter
import ru.zennomex.driver.R
import app.screenstate.ScreenState2 as ScreenState
import app.screenstate.ScreenStateViewModel
import smscode.EmptyClickListener

class DocumentsBottomSheetFragment : BottomSheetFragment(R.layout.documents_bottom_sheet) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var documentsHostRouter: DocumentsRouter

    @Inject
    lateinit var analytics: Tracker

    /**
     * Assigned in initViews; reading these views earlier throws.
     */
    lateinit var titleTextView: TextView
    lateinit var arrowBack: View
    lateinit var iconDownload: View

    // Behavior that already holds the state callback, so each behavior gets it only once.
    private var callbackBehavior: Any? = null

    /**
     * Lazy, so the factory is first read when the state is observed, which comes after injection.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ScreenStateViewModel::class.java)
    }

    override fun initViews(view: View) {
        titleTextView = view.findViewById(R.id.titleTextView)
        arrowBack = view.findViewById(R.id.arrowBack)
        iconDownload = view.findViewById(R.id.iconDownload)
        arrowBack.setOnClickListener(ClickDispatcher(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application provides the feature dependencies used to build the injector
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .dependencies as DocumentsBottomSheetDependencies
        DaggerDocumentsBottomSheetComponent.factory()
            .create(dependencies)
            .inject(this)
    }

    override fun onBackPressed(): Boolean {
        // When the fragment is not added, the press is still consumed but nothing is popped.
        if (!isAdded) return true
        // With two entries one is popped; with one, the list is the root, so the sheet closes
        // instead.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            closeBottomSheet()
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so comparing by reference adds the callback only when the
        // behavior is a new instance.
        if (callbackBehavior !== behavior) {
            behavior.addCallback(DocumentsBottomSheetStateCallback(this))
            callbackBehavior = behavior
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        viewModel.stateLiveData.observeData(viewLifecycleOwner) { state ->
            when (state) {
                is ScreenState.ViewerState -> {
                    titleTextView.text = state.title
                    // INVISIBLE keeps the icon's space, so the header layout does not shift when
                    // it toggles.
                    iconDownload.visibility = if (state.optionalHeaderButtonVisible) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    iconDownload.setOnClickListener(ClickListener(state))
                }
                else -> {
                    titleTextView.text = state.title
                    iconDownload.visibility = View.INVISIBLE
                    // Replaces the listener of a previous ViewerState so a tap does nothing on
                    // other states.
                    iconDownload.setOnClickListener(EmptyClickListener)
                }
            }
        }
        // Runs on every view creation and puts the list into the child container.
        documentsHostRouter.showDocumentsList(R.id.fragmentContainer, childFragmentManager)
        analytics.trackEvent("Main Menu - Documents - Show BottomSheet")
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
