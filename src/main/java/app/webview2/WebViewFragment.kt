package app.webview2

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.ui.getThemeName
import app.webview.di.WebViewComponent
import app.webview.di.WebViewComponentBuilder
import app.webview.di.WebViewParentComponent
import auth.di.AuthComponent
import camera.PhotoScreenNavigator
import documents.DocumentType
import driver.contracts.ChangeRequestFactory
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.webview.domain.AddUrlParamsUseCase

/**
 * One web page in the fragment_web layout. A page of a WEB_FRAGMENT_TYPE_ARGUMENT shows the driver's URL for that type
 * (its view model asks the driver server's list), a cabinet page with its "path" (or its WEB_FRAGMENT_URL_ARGUMENT, as
 * a cabinet link passes it) under it; a page of no type shows its WEB_FRAGMENT_URL_ARGUMENT. Both carry the page's URL
 * params. WebDialogFragment and WebBottomSheetFragment show it under their title.
 */
open class WebViewFragment : Fragment(R.layout.fragment_web) {

    @JvmField
    var webView: WebView? = null

    /** The page last asked for, and whether it is still loading; a pull to refresh reloads it once loaded. */
    lateinit var currentUrl: String
    @JvmField
    var isLoading = false

    // Set by app.webview.di.WebViewComponent.inject (onAttach).
    @JvmField
    var addUrlParamsUseCase: AddUrlParamsUseCase? = null
    @JvmField
    var photoScreenNavigator: PhotoScreenNavigator? = null
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null
    @JvmField
    var featureFlags: FeatureFlags? = null
    @JvmField
    var changeRequestFactory: ChangeRequestFactory? = null
    @JvmField
    var combinedListener: CombinedListener? = null
    /** The event sink the component hands the page, wrapped (ArrayDeque2). */
    @JvmField
    var deque: app.collections.ArrayDeque2? = null

    override fun onAttach(context: Context) {
        // The page's component over what the graph keeps for the web pages, and its permission requests.
        val dependencies = ComponentDependenciesHolder.getApplicationDependency<WebViewParentComponent>(context)
        val permissions = ComponentDependenciesHolder.getApplicationDependency<AuthComponent>(context).coordinator
        WebViewComponent(dependencies, permissions, context, WebViewComponentBuilder()).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutWeb)
        val progress = view.findViewById<View>(R.id.layoutProgressWeb)
        val page = WebView(requireContext())
        page.settings.javaScriptEnabled = true
        page.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                isLoading = true
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                isLoading = false
                progress.visibility = View.GONE
                refreshLayout.isRefreshing = false
            }
        }
        refreshLayout.addView(page)
        refreshLayout.isEnabled = args.getBoolean(SWIPE_REFRESH_ENABLE_ARGUMENT, true)
        // The refresh of app.map3.MapEventsListener (kind 4), which joins here once it is in the build.
        refreshLayout.setOnRefreshListener {
            if (!isLoading && ::currentUrl.isInitialized) webView?.loadUrl(currentUrl)
        }
        webView = page
        val viewModel = ViewModelProvider(this, viewModelFactory!!)[WebViewViewModel::class.java]
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is WebViewAction.ShowWebPageAction -> {
                    currentUrl = action.url
                    page.loadUrl(action.url)
                }
                WebViewAction.ReloadAction -> page.reload()
                WebViewAction.CloseAction -> (parentFragment as? DialogFragment)?.dismiss()
                WebViewAction.ShowLoading -> progress.visibility = View.VISIBLE
            }
        }
        val type = args.get(WEB_FRAGMENT_TYPE_ARGUMENT) as? DocumentType
        val url = args.getString(WEB_FRAGMENT_URL_ARGUMENT)
        if (type != null) {
            viewModel.loadPage(type, args.getString(PATH_ARGUMENT) ?: url, getThemeName(requireContext()))
        } else {
            currentUrl = addUrlParamsUseCase!!.execute(url.orEmpty(), getThemeName(requireContext()))
            page.loadUrl(currentUrl)
        }
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val WEB_FRAGMENT_TYPE_ARGUMENT = "WEB_FRAGMENT_TYPE_ARGUMENT"
        const val WEB_FRAGMENT_URL_ARGUMENT = "WEB_FRAGMENT_URL_ARGUMENT"
        const val WEB_FRAGMENT_TITLE_ARGUMENT = "WEB_FRAGMENT_TITLE_ARGUMENT"
        const val HEADER_COLOR_RES_ARGUMENT = "HEADER_COLOR_RES_ARGUMENT"
        const val HEADER_TITLE_COLOR_RES_ARGUMENT = "HEADER_TITLE_COLOR_RES_ARGUMENT"
        const val SWIPE_REFRESH_ENABLE_ARGUMENT = "SWIPE_REFRESH_ENABLE_ARGUMENT"
        const val PDF_URL_ARGUMENT = "PDF_URL_ARGUMENT"
        const val SOURCE_ARGUMENT = "SOURCE"
        const val PATH_ARGUMENT = "path"

        /**
         * A dialog's content (WebDialogFragment, WebBottomSheetFragment): its title, in the header colours its
         * arguments name, over a WebViewFragment that gets the same arguments.
         */
        @JvmStatic
        fun showIn(host: Fragment, view: View) {
            val args = host.requireArguments()
            val title = view.findViewById<TextView>(R.id.webDialogTitle)
            title.text = args.getString(WEB_FRAGMENT_TITLE_ARGUMENT)
            (args.get(HEADER_COLOR_RES_ARGUMENT) as? Int)?.let { title.setBackgroundColor(ContextCompat.getColor(host.requireContext(), it)) }
            (args.get(HEADER_TITLE_COLOR_RES_ARGUMENT) as? Int)?.let { title.setTextColor(ContextCompat.getColor(host.requireContext(), it)) }
            if (host.childFragmentManager.findFragmentById(R.id.webDialogContainer) == null) {
                host.childFragmentManager.beginTransaction()
                    .add(R.id.webDialogContainer, WebViewFragment().apply { arguments = Bundle(args) })
                    .commitNow()
            }
        }
    }
}
