/*
 * Lists countries in a BottomSheetFragment, using the same layout, view model and state handling
 * as the dialog version. initViews binds the list, spinner and error panel, and wires retry to a
 * reload. onViewCreated observes the view model and starts loading. A tap goes through
 * CountryPickedSheetHandler, which reads this fragment's arguments and closes the sheet, and
 * dismissal notifies the optional BottomSheetManager once.
 */
package registration.countries

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetFragment
import bottomsheets.BottomSheetManager
import app.chat.registration.ChatComponent
import app.chat.registration.TorsaNoDependency as ChatDependencies
import app.di26.ComponentDependencies
import app.di26.HasComponentDependencies
import app.insets.ScreenObserver
import app.ui.fill.ButtonView
import javax.inject.Inject
import registration.camera.ComponentFactory
import registration.country.CountryListAdapter
import ru.zennomex.driver.R

class CountriesSheet : BottomSheetFragment(R.layout.registration_list_countries) {

    companion object {

        /**
         * CountryPickedSheetHandler reads these keys. If any is missing, the pick only closes the
         * sheet.
         */
        internal const val ARG_ACTION_GROUP = "ARG_ACTION_GROUP"

        internal const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"

        internal const val ARG_FOR_EDIT = "ARG_FOR_EDIT"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var recyclerView: RecyclerView

    lateinit var progressBar: ProgressBar

    lateinit var errorLayout: View

    var bottomSheetManager: BottomSheetManager? = null

    /**
     * Obtained from the activity's store, so it is shared with other fragments of that activity
     * and keeps its state after this sheet goes away. It must not be read before onCreate has
     * injected viewModelFactory.
     */
    val viewModel: CountriesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[CountriesViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the registration component from the application's dependencies and injects this fragment
        val applicationContext = requireActivity().applicationContext
        val applicationDependency =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationDependency as ComponentDependencies
        ComponentFactory.create(
            applicationContext,
            applicationDependency as ChatDependencies,
            (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry,
            ChatComponent::class.java
        ).inject(this)
    }

    override fun onDialogDismiss() {
        super.onDialogDismiss()
        bottomSheetManager?.onBottomSheetClosed("TAG_LIST_COUNTRIES_BOTTOM_SHEET")
        // Nulled so a second dismiss callback does not repeat the notification.
        bottomSheetManager = null
    }

    /**
     * Assigns the lateinit views that the observers in onViewCreated use. LiveData calls those
     * observers only once the view lifecycle has started.
     */
    override fun initViews(view: View) {
        with(view) {
            recyclerView = findViewById(R.id.countriesList)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            progressBar = findViewById(R.id.progressBar)
            errorLayout = findViewById(R.id.errorLayout)
            findViewById<View>(R.id.errorImageView).isVisible = true
            findViewById<TextView>(R.id.errorMessageTextView).text =
                getString(R.string.registration_city_list_network_error)
            findViewById<ButtonView>(R.id.retryButton).apply {
                text = getString(R.string.registration_city_list_retry_button_title)
                setOnClickListener {
                    // Each tap starts another subscription in the view model, and every
                    // subscription is kept until the view model is cleared.
                    viewModel.loadCountries()
                }
                refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {

            countriesState.observe(viewLifecycleOwner, Observer {
                // A new adapter per emission replaces the shown list entirely.
                recyclerView.adapter = CountryListAdapter(it, CountryPickedSheetHandler(this@CountriesSheet))
            })
            loadingState.observe(viewLifecycleOwner, ScreenObserver(this@CountriesSheet))
            // Either value hides the spinner. A true value swaps the list for the error panel, and
            // false swaps it back.
            errorState.observe(viewLifecycleOwner, Observer {
                progressBar.isVisible = false
                errorLayout.isVisible = it
                recyclerView.isVisible = !it
            })

            // Loads again whenever the view is created, even if the view model already has a list.
            // Observers first receive that stored list.
            loadCountries()
        }
    }
}
