/*
 * Shows a bottom sheet of countries, switching between the list, a delayed progress bar and an
 * error block with a retry button. A fragment-scoped list view model loads the countries, and its
 * state stream drives which of these appears. onAttach injects dependencies, onViewCreated builds
 * the view models, observer and views, and onStart sizes the sheet. onDestroyView cancels pending
 * handler work and nulls the view and view-model references. A tapped country reaches the
 * activity-scoped view model through CountryClickListener, which reads this fragment's public
 * fields, while CountryScrollListener toggles the header's selected state.
 */
package app.auth.country

import app.country.picker.CountryAdapter
import authanalytics.AuthAnalyticsUseCase
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.CountryViewModel
import bottomsheet3.SheetSlideCallback
import app.ui.fill.ButtonView
import app.ui.click2.ClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import countries.CountryListViewModel
import app.country.Country
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import javax.inject.Inject
import kotlin.math.roundToInt
import livedata.observeData
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.countries.CountryListState

class CountryFragment : BaseBottomSheetDialogFragment(R.layout.country_fragment) {

    /**
     * View references are looked up in onViewCreated and nulled in onDestroyView, so every use
     * goes through a safe call.
     */
    var progressBar: ProgressBar? = null
    var errorLayout: ViewGroup? = null
    var errorImageView: ImageView? = null
    var errorMessageView: TextView? = null
    var retryButton: ButtonView? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted 500 ms after a refreshing state; the next progress-bar state or onDestroyView removes
     * it if it has not yet run.
     */
    val progressRunnable = Runnable {
        // Loading: the progress bar shows, the list and the error layout hide.
        progressBar?.visibility = View.VISIBLE
        countryList?.visibility = View.GONE
        errorLayout?.visibility = View.GONE
    }

    /**
     * Created in onViewCreated; onStart applies it only when it is non-null.
     */
    @JvmField
    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Injected in onAttach, so it is set before onViewCreated builds both view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Public so CountryClickListener can log the picked country.
     */
    @Inject
    lateinit var authAnalyticsUseCase: AuthAnalyticsUseCase


    var countryViewModel: CountryListViewModel? = null

    /**
     * Set in onViewCreated and read by CountryClickListener to apply the chosen country; null
     * after onDestroyView.
     */
    var router: CountryViewModel? = null
    var countryAdapter: CountryAdapter? = null
    var countryList: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Found in onViewCreated and read by CountryScrollListener on each scroll.
     */
    var headerView: ScreenHeaderView? = null

    override fun onAttach(context: Context) {
        val currentContext: Context = requireContext()
        // The cast requires the application to implement HasComponentDependencies; otherwise it
        // throws ClassCastException.
        val app = currentContext.applicationContext as HasComponentDependencies<*>
        // Fills the @Inject fields from the registry's auth component before super.onAttach runs,
        // so later callbacks can use them.
        app.getComponentRegistry()
            .getComponent(AuthInjector::class.java, AuthFeatureFactory(currentContext))
            .inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback, including progressRunnable, so nothing
        // touches views after they are gone.
        handler.removeCallbacksAndMessages(null)
        countryList?.adapter = null
        countryList = null
        layoutManager = null
        errorLayout = null
        errorImageView = null
        errorMessageView = null
        retryButton = null
        progressBar = null
        router = null
        countryViewModel = null
        countryAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        updateBackground()
        resetSheetHeight()
        bottomSheetCallback?.let {
            // Uses the full display height in pixels and passes 70% of it, rounded, e.g. 2340 px
            // gives 1638.
            val height = Resources.getSystem().displayMetrics.heightPixels.toDouble()
            applyBottomSheetBehavior(it, (height * 0.7).roundToInt(), BottomSheetBehavior.STATE_COLLAPSED, false)
        }
        // Each start returns the list to its top row.
        countryList?.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity-scoped view model, so the chosen country outlives this sheet.
        router = ViewModelProvider(requireActivity(), viewModelFactory)[CountryViewModel::class.java]
        countryAdapter = CountryAdapter(CountryClickListener(this))
        // Fragment-scoped view model: the list model lives only as long as this fragment.
        countryViewModel = ViewModelProvider(this, viewModelFactory)[CountryListViewModel::class.java]
        countryViewModel?.stateLiveData?.let { liveData ->
            liveData.observeData(viewLifecycleOwner) { viewState: CountryListState ->
                when (viewState.type) {
                    CountryListState.RenderType.RENDER_COUNTRY_LIST.value -> {
                        renderCountries(viewState.countries)
                    }
                    CountryListState.RenderType.RENDER_PROGRESS_BAR.value -> {
                        val isRefreshing = viewState.isRefreshing
                        // Clearing first keeps at most one pending runnable however many progress
                        // states arrive.
                        handler.removeCallbacks(progressRunnable)
                        if (isRefreshing) {
                            handler.postDelayed(progressRunnable, 500L)
                        } else {
                            // Here isRefreshing is false, so the bar is hidden at once.
                            progressBar?.visibility = if (isRefreshing) View.VISIBLE else View.GONE
                        }
                    }
                    CountryListState.RenderType.RENDER_ERROR.value -> {
                        val errorMessage = viewState.errorMessage
                        val isRetryable = viewState.isRetryable
                        val isConnectionError = viewState.isConnectionError
                        // An empty message falls back to a local string. isConnectionError picks the
                        // connection wording and shows the icon.
                        val text = if (errorMessage.isEmpty()) {
                            if (isConnectionError) {
                                errorImageView?.visibility = View.VISIBLE
                                getString(R.string.auth_country_error_connection_message)
                            } else {
                                errorImageView?.visibility = View.INVISIBLE
                                getString(R.string.auth_country_error_message)
                            }
                        } else {
                            errorMessage
                        }
                        // A retryable error shows the error block and hides the list; a
                        // non-retryable one hides the block and keeps the list visible.
                        errorLayout?.visibility = if (isRetryable) View.VISIBLE else View.GONE
                        errorMessageView?.text = text
                        retryButton?.text = getString(R.string.auth_country_error_button_text)
                        retryButton?.updateTextView()
                        countryList?.visibility = if (isRetryable) View.GONE else View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }
        // countryList and errorLayout are still null here, so this call only submits an empty list
        // to the adapter.
        renderCountries(emptyList())
        countryViewModel?.loadCountries()
        layoutManager = LinearLayoutManager(requireContext())

        countryList = view.findViewById(R.id.countryList)
        headerView = view.findViewById(R.id.headerView)

        countryList?.let {
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = countryAdapter
            // The listener keeps its own reference to this list and to the fragment.
            it.addOnScrollListener(CountryScrollListener(this, it))
        }

        errorLayout = view.findViewById(R.id.errorLayout)
        errorImageView = view.findViewById(R.id.errorImageView)
        errorMessageView = view.findViewById(R.id.errorMessageTextView)

        retryButton = view.findViewById(R.id.retryButton)
        // Retry calls loadCountries again, as onViewCreated does.
        retryButton?.setOnClickListener(ClickListener { countryViewModel?.loadCountries() })
        progressBar = view.findViewById(R.id.progressBar)

        // Built here from the error views and the icon's min and max sizes; onStart hands it to
        // applyBottomSheetBehavior.
        bottomSheetCallback = SheetSlideCallback(
            errorImageView,
            errorMessageView,
            retryButton,
            resources.getDimensionPixelSize(R.dimen.auth_error_icon_min_size),
            resources.getDimensionPixelSize(R.dimen.auth_error_icon_max_size)
        )
        // The error icon starts at the minimum size in both dimensions; with no icon view the
        // layout params stay null and nothing changes.
        var layoutParams: ViewGroup.LayoutParams? = null
        errorImageView?.let {
            layoutParams = it.layoutParams
        }
        layoutParams?.let {
            it.width = resources.getDimensionPixelSize(R.dimen.auth_error_icon_min_size)
        }
        layoutParams?.let {
            it.height = resources.getDimensionPixelSize(R.dimen.auth_error_icon_min_size)
        }
        errorImageView?.layoutParams = layoutParams
    }

    /**
     * Shows the list, hides the error block and submits the new items with no commit callback; it
     * does not touch the progress bar.
     */
    fun renderCountries(countries: List<Country>) {
        countries.toString()
        countryList?.visibility = View.VISIBLE
        countryAdapter?.submitList(countries, null)
        errorLayout?.visibility = View.GONE
    }

    companion object {
        @JvmField
        val TAG = CountryFragment::class.java.canonicalName
    }
}
