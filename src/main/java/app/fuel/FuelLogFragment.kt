/*
 * Hosts a web page inside a bottom sheet WebView, pushes the device location into it and sends the
 * page's events back to the native side. onAttach injects the view model factory from a shared
 * component holder. initViews then configures the WebView, installs a chrome client that grants
 * geolocation only to the configured origin and logs console errors, registers FuelWebJsBridge,
 * and asks the view model to build the page config. Each config emission installs a
 * FuelWebViewClient and loads the URL with its headers, and each location emission is forwarded to
 * page script. The view fields are shared with the bridge and the client and are nulled in
 * onDestroyView, and the component is dropped from the holder on a final detach.
 */
package app.fuel

import android.content.Context
import android.location.Location
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import orderfilter.getColorCompat
import di.FuelComponent
import di.FuelComponentProvider
import di.FuelDependencies
import app.utils.isFinallyRemoving
import javax.inject.Inject
import livedata.observeValue
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.domain.LogLevel
import app.webconfig.FuelWebConfig
import app.ui.getThemeName
import timber.log.Timber

class FuelLogFragment :
    BottomSheetFragment(R.layout.fuel_bottom_sheet_fragment) {

    override fun initViews(view: View) {
        webView = view.findViewById(R.id.fuelWebView)
        progressBarContainer = view.findViewById(R.id.progressBarContainer)
        progressBar = view.findViewById(R.id.progress)

        // The sheet container is transparent, so only the WebView content and the progress views
        // are visible.
        containerView.setBackgroundColor(requireContext().getColorCompat(R.color.colorTransparent))
        // Both ids are null when no arguments were passed or the key is absent.
        val preselectStationId = arguments?.getString(PRESELECT_STATION_ID)
        val preselectWashStationId = arguments?.getString(PRESELECT_WASH_STATION_ID)

        webView?.run {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.setGeolocationEnabled(true)

            viewModel.supportLog.logEvent(R.string.fuel_log_start_stream_coord_web)

            // With either preselect id the WebView itself is also transparent; with neither, the
            // WebView keeps its default background.
            if (preselectStationId != null || preselectWashStationId != null) {
                setBackgroundColor(context.getColorCompat(R.color.colorTransparent))
            }

            webView?.webChromeClient = (object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                    // Geolocation is granted only when the requesting origin matches the
                    // configured page by scheme, host and port; retain is false, so the decision
                    // is not remembered and a later request asks again.
                    callback.invoke(origin, isConfigOrigin(origin), false)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // Only ERROR-level console messages reach the support log; the safe calls mean
                    // a null message logs nothing.
                    if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        viewModel.supportLog.logEvent(
                            R.string.fuel_log_console_error,
                            sortedMapOf("error" to "sourceId: ${consoleMessage?.sourceId()}, message: ${consoleMessage?.message()}"),
                            LogLevel.ERROR
                        )
                    }
                    return super.onConsoleMessage(consoleMessage)
                }
            })

            // Page script reaches the bridge as the global object jsToNative.
            addJavascriptInterface(FuelWebJsBridge(this@FuelLogFragment), "jsToNative")
        }

        context?.let {
            // setValue happens synchronously here, before the observer below is registered;
            // LiveData still delivers that latest value once the owner is active, so the first
            // load is not lost.
            viewModel.configureWebView(
                theme = getThemeName(it), preselectStationId, preselectWashStationId
            )
        }
        viewModel.webConfigLiveData.observeValue(viewLifecycleOwner, ::onGetWebParams)
        viewModel.locationLiveData.observeValue(viewLifecycleOwner, ::onGetLocationUpdate)
    }

    private fun onGetWebParams(config: FuelWebConfig) {
        Timber.d(config.toString())
        // Every new config replaces the client, so in-origin checks always use the config that was
        // last loaded.
        webView?.webViewClient = FuelWebViewClient(this@FuelLogFragment, config)
        webView?.loadUrl(config.url, config.headers)
    }

    private fun isConfigOrigin(url: String): Boolean {
        // Before any config exists, every origin is refused.
        val configUrl = viewModel.webConfigLiveData.value?.url ?: return false
        val target = Uri.parse(url)
        val base = Uri.parse(configUrl)
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port
    }

    private fun onGetLocationUpdate(location: Location) {
        // Coordinates are sent as a JSON string argument; for example, lon 37.6 and lat 55.7
        // produce nativeToJs.setGeo('{"lon": 37.6, "lat": 55.7}'). The result callback is ignored.
        webView?.evaluateJavascript(/* language=javascript */"nativeToJs.setGeo('{\"lon\": ${location.longitude}, \"lat\": ${location.latitude}}')") { }
    }

    override fun onDestroyView() {
        // The references are cleared before super, so bridge or client callbacks arriving after
        // the view is gone hit null and skip through their safe calls.
        progressBarContainer = null
        webView = null
        progressBar = null
        super.onDestroyView()
    }

    /**
     * Lazy, so viewModelFactory, which is injected in onAttach, is first read on first use; any
     * access before injection throws.
     */
    val viewModel: FuelLogViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(FuelLogViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        // This throws ClassCastException if the application does not implement
        // HasComponentDependencies or its dependency is not FuelDependencies.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as FuelDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>).componentHolder
            .getOrCreate(FuelComponent::class.java, FuelComponentProvider(dependencies))
            .inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        viewModel.supportLog.logEvent(R.string.fuel_log_close_back)
        return super.onBackPressed()
    }

    override fun onDetach() {
        super.onDetach()
        // The component is removed only when isFinallyRemoving() is true; otherwise the holder
        // keeps it for the next getOrCreate.
        if (isFinallyRemoving()) {
            val applicationContext = requireContext().applicationContext
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentHolder
                .remove(FuelComponent::class.java)
        }
    }

    /**
     * These are public so the bridge and the web view client can toggle the views directly; they
     * are null outside the view lifecycle.
     */
    @JvmField var webView: WebView? = null
    @JvmField var progressBarContainer: View? = null
    @JvmField var progressBar: View? = null

    companion object {
        const val PRESELECT_STATION_ID = "preselect_station_id"
        const val PRESELECT_WASH_STATION_ID = "preselect_wash_station_id"
        const val ZERO = 0
    }
}
