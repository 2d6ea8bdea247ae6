/*
 * Bottom-sheet screen that lists cities and sends user input to CityListViewModel as actions. In
 * onAttach it is injected, and in onViewCreated it gets both view models, observes the list view
 * model's state through BottomSheetStateObserver, and sends Load. Text typed into search reaches
 * the view model through the searchQueries subject after a debounce. City taps become CityClick
 * actions that carry the data read from the fragment arguments. View references are held in
 * nullable fields, set in initViews and cleared in onDestroyView.
 */
package app.citylist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetFragment
import app.citylist.CityListViewModel.CityListAction
import app.chat.registration.TorsaNoDependency as ChatComponent
import app.chat.registration.ChatScreenVisitor
import livedata.observeData
import app.ui.fill.ButtonView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import registration.citylist.CityListAdapter
import registration.citylist.LocationCityListItem as LocationCityItem
import registration.camera.ComponentFactory
import registration.extras.RegistrationActionModel
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.KeyDetectorEditText
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RegistrationCityListFragment : BottomSheetFragment(R.layout.registration_city_list_fragment), CityListAdapter.CityClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cityListViewModel: CityListViewModel
    lateinit var sharedViewModel: CityChoiceViewModel

    /**
     * Read from the fragment arguments in onViewCreated. It supplies the stub messages that each
     * CityClick carries.
     */
    lateinit var chooseCityAction: RegistrationActionModel
    var openForEdit = false
    var messageIdForReply = ""

    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var errorLayout: ViewGroup? = null
    var adapter: CityListAdapter? = null
    var errorImageView: ImageView? = null
    var errorMessageView: TextView? = null
    var retryButton: ButtonView? = null

    var searchHeaderView: ScreenHeaderView? = null
    var searchInput: KeyDetectorEditText? = null
    /**
     * Queries pushed into searchQueries are debounced in onViewCreated before they reach the view
     * model. The subject outlives views, but its subscription lives in disposables.
     */
    val searchQueries = PublishSubject.create<String>()
    val disposables = CompositeDisposable()


    /**
     * A null stubMessage becomes an empty list through orEmpty, so CityClick always gets a
     * non-null list.
     */
    override fun onCityClicked(city: LocationCityItem) {
        cityListViewModel.handleAction(
            CityListAction.CityClick(
                chooseCityAction.stubMessage.orEmpty(),
                city,
                openForEdit,
                messageIdForReply
            )
        )
    }

    override fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.citiesRecyclerView)
        // The adapter is created with this fragment as its click listener and attached in the same
        // step, so row taps reach onCityClicked.
        adapter = CityListAdapter(this).apply { recyclerView?.adapter = this }
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        progressBar = view.findViewById(R.id.progressBar)
        errorLayout = view.findViewById(R.id.errorLayout)
        errorImageView = view.findViewById(R.id.errorImageView)
        errorMessageView = view.findViewById(R.id.errorMessageTextView)
        retryButton = view.findViewById(R.id.retryButton)
        searchHeaderView = view.findViewById(R.id.citySearchView)
        // The search field is looked up inside the header view, not in the root view.
        searchInput = searchHeaderView?.findViewById(R.id.searchInputView)

        searchInput?.setOnFocusChangeListener(FocusChangeListener(this))

        retryButton?.text = getString(R.string.registration_city_list_retry_button_title)
        retryButton?.updateTextView()
    }

    override fun onStart() {
        super.onStart()
        recyclerView?.requestFocus()
    }

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before any later lifecycle
     * step uses it. The component is built by ComponentFactory from the application's component
     * dependencies and registry.
     */
    override fun onAttach(context: Context) {
        val applicationContext = requireActivity().applicationContext
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ChatComponent
        val componentRegistry = (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
        (ComponentFactory.create(applicationContext, dependencies, componentRegistry, ChatScreenVisitor::class.java) as ChatScreenVisitor)
            .injectRegistrationCityListFragment(this)
        super.onAttach(context)
    }

    /**
     * Nulling the views and the adapter drops references to the destroyed view hierarchy. clear(),
     * unlike dispose(), keeps disposables usable, so a recreated view can add a new debounced
     * subscription.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        progressBar = null
        adapter = null
        errorLayout = null
        errorImageView = null
        errorMessageView = null
        retryButton = null
        searchInput = null
        searchHeaderView = null
        disposables.clear()

        super.onDestroyView()
    }

    /**
     * Hides the list, progress and search header and shows the error layout. Retry sends Load
     * again, which restores progress through ShowProgressReducer.
     */
    fun showError() {
        progressBar?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        searchHeaderView?.visibility = View.GONE
        errorLayout?.visibility = View.VISIBLE
        retryButton?.setOnClickListener { cityListViewModel.handleAction(CityListAction.Load) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        searchInput?.addTextChangedListener(SearchTextWatcher(this))
        // With a 200 ms debounce, typing "Mo" and then "Mos" within 200 ms sends only a single
        // SearchCities("Mos"). Debounce emits on the computation scheduler, so handleAction is
        // called from that scheduler.
        disposables += searchQueries
            .debounce(200L, TimeUnit.MILLISECONDS)
            .subscribe { query -> cityListViewModel.handleAction(CityListAction.SearchCities(query)) }
        // The list view model is scoped to this fragment, while CityChoiceViewModel is taken from
        // the activity so it can be shared beyond this screen.
        cityListViewModel = ViewModelProvider(this, viewModelFactory)[CityListViewModel::class.java]
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CityChoiceViewModel::class.java]
        cityListViewModel.stateLiveData.observeData(viewLifecycleOwner, BottomSheetStateObserver(this))
        cityListViewModel.handleAction(CityListAction.Load)
        // A missing CHOOSE_CITY_ACTION throws IllegalArgumentException. A missing OPEN_FOR_EDIT
        // defaults to false, and a missing MESSAGE_ID_FOR_REPLY defaults to an empty string.
        chooseCityAction = arguments?.getParcelable("CHOOSE_CITY_ACTION")
            ?: throw IllegalArgumentException("No CHOOSE_CITY_ACTION passed to fragment")
        openForEdit = arguments?.getBoolean("OPEN_FOR_EDIT") ?: false
        messageIdForReply = arguments?.getString("MESSAGE_ID_FOR_REPLY") ?: ""
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
