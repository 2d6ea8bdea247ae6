package documents.viewer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.camera.core.i_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.animation.DispatchingClickListener
import app.di26.HasComponentDependencies
import app.documents.sms.di.SmsCodeDependencies
import app.screenstate.ScreenState2
import app.screenstate.ScreenStateViewModel
import app.ui.fill.ButtonView
import app.viewmodel2.MapViewModelFactory
import documents.errors.SigningErrorAdapter
import javax.inject.Provider
import ru.zennomex.driver.R

/**
 * One document of the documents sheet (DocumentOpenHandler places it in the sheet's
 * fragmentContainer): the document page in a WebView, the sheet's header with the title and a
 * download button, and in sign mode a sign button that asks for the SMS code and opens the SMS
 * code screen in the same container, as the list's signing does.
 */
class DocumentViewerFragment : Fragment(R.layout.documents_viewer_fragment) {

    companion object {

        const val INITIAL_VALUE = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val signViewModel: SignDocumentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SignDocumentViewModel::class.java]
    }
    /** The sheet's header state, scoped to the activity as the sheet reads it. */
    private val sheetViewModel: ScreenStateViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[ScreenStateViewModel::class.java]
    }

    var webView: WebView? = null

    var progressBar: ProgressBar? = null

    @JvmField var errorContainer: View? = null

    var signButton: ButtonView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The documents screens' dependencies, as the SMS code screen reads them.
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .dependencies as SmsCodeDependencies
        viewModelFactory = MapViewModelFactory(mutableMapOf(
            SignDocumentViewModel::class.java to Provider<ViewModel> {
                SignDocumentViewModel(
                    dependencies.schedulerProvider(),
                    dependencies.documentsLoader(),
                    dependencies.documentsErrorHandler(),
                    SigningErrorAdapter(dependencies.resourceProvider()),
                    dependencies.tracker()
                )
            },
            ScreenStateViewModel::class.java to Provider<ViewModel> { ScreenStateViewModel() }
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val documentId = arguments?.getString("ARG_DOCUMENT_ID").orEmpty()
        val url = arguments?.getString("ARG_DOCUMENT_URL").orEmpty()
        val title = arguments?.getString("ARG_DOCUMENT_TITLE").orEmpty()
        val isSignMode = arguments?.getBoolean("ARG_DOCUMENT_IS_SIGN_MODE") ?: false
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progressBar)
        errorContainer = view.findViewById(R.id.errorContainer)
        signButton = view.findViewById(R.id.signButton)
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar?.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing shows the error; a failed image or script does not.
                if (request.isForMainFrame) {
                    progressBar?.visibility = View.GONE
                    errorContainer?.visibility = View.VISIBLE
                }
            }
        }
        view.findViewById<View>(R.id.retryButton).setOnClickListener(DispatchingClickListener(this, url))
        signButton?.text = getString(R.string.documents_viewer_sign)
        signButton?.visibility = if (isSignMode) View.VISIBLE else View.GONE
        signButton?.setOnClickListener { signViewModel.signDocument(documentId) }
        // The code request opens the SMS code screen in the sheet's container, with this document.
        signViewModel.documentHash.observe(viewLifecycleOwner) { model ->
            i_2(16).l(
                R.id.fragmentContainer,
                parentFragmentManager,
                model.driverPhone,
                model.documentHash,
                model.allowNextCodeAfter,
                model.documentsIds
            )
        }
        sheetViewModel.setState(ScreenState2.ViewerState(title, url.isNotEmpty()) {
            // The header button downloads the document: the page's address goes to the system.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })
        loadDocument(url)
    }

    fun loadDocument(url: String) {
        errorContainer?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        webView?.loadUrl(url)
    }

    override fun onDestroyView() {
        webView = null
        progressBar = null
        errorContainer = null
        signButton = null
        super.onDestroyView()
    }
}
