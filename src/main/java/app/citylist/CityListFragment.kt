package app.citylist

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ui.BaseBottomSheetDialogFragment
import app.chat.registration.TorsaNoDependency as ChatComponent
import app.chat.registration.ChatScreenVisitor
import app.citylist.CityListViewModel.CityListAction
import app.citylist.RegistrationCityState.StateType
import app.dashboard.ui.CallbackDispatcher
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import app.dispatch3.DispatchRunnable
import app.ui.fill.ButtonView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import livedata.observeData
import map.widget.ClickDispatcher2
import registration.camera.ComponentFactory
import registration.citylist.CityListAdapter
import registration.citylist.LocationCityListItem
import registration.extras.RegistrationActionModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.KeyDetectorEditText
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The city list that FlowRouterImpl opens when registrationNewBottomSheet is off: a bottom sheet
 * dialog with the same view model and arguments as RegistrationCityListFragment.
 */
class CityListFragment : BaseBottomSheetDialogFragment(R.layout.city_list_fragment), CityListAdapter.CityClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cityListViewModel: CityListViewModel
    lateinit var sharedViewModel: CityChoiceViewModel

    lateinit var chooseCityAction: RegistrationActionModel
    var openForEdit = false
    var messageIdForReply = ""

    var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    var errorLayout: ViewGroup? = null
    var adapter: CityListAdapter? = null
    var retryButton: ButtonView? = null
    var searchInput: KeyDetectorEditText? = null
    /** Search text is debounced here before CallbackDispatcher hands it to the view model. */
    val searchQueries = PublishSubject.create<String>()
    val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        val applicationContext = requireContext().applicationContext
        val applicationComponent =
            (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ChatComponent
        val chatScreenVisitor =
            ComponentFactory.create(
                applicationContext,
                applicationComponent,
                (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry,
                ChatScreenVisitor::class.java
            ) as ChatScreenVisitor
        chatScreenVisitor.injectCityListFragment(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chooseCityAction = arguments?.getParcelable("CHOOSE_CITY_ACTION")
            ?: throw IllegalArgumentException("No CHOOSE_CITY_ACTION passed to fragment")
        openForEdit = arguments?.getBoolean("OPEN_FOR_EDIT") ?: false
        messageIdForReply = arguments?.getString("MESSAGE_ID_FOR_REPLY") ?: ""

        recyclerView = view.findViewById(R.id.citiesRecyclerView)
        adapter = CityListAdapter(this).apply { recyclerView?.adapter = this }
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        progressBar = view.findViewById(R.id.progressBar)
        errorLayout = view.findViewById(R.id.errorLayout)
        retryButton = view.findViewById(R.id.retryButton)
        retryButton?.text = getString(R.string.registration_city_list_retry_button_title)
        retryButton?.updateTextView()
        retryButton?.setOnClickListener(ClickDispatcher2(this))
        searchInput = view.findViewById(R.id.searchInputView)
        // Focus on the search input expands the sheet; the back key that hides the keyboard
        // closes the search.
        searchInput?.onFocusChangeListener = ScreenFocusListener(this, view)
        searchInput?.setPreImeListener { view.post(DispatchRunnable(this)) }
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchQueries.onNext(s?.toString().orEmpty())
            }
        })

        disposables += searchQueries
            .debounce(200L, TimeUnit.MILLISECONDS)
            .subscribe(CallbackDispatcher(this))
        cityListViewModel = ViewModelProvider(this, viewModelFactory)[CityListViewModel::class.java]
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CityChoiceViewModel::class.java]
        cityListViewModel.stateLiveData.observeData(viewLifecycleOwner, ::render)
        cityListViewModel.handleAction(CityListAction.Load)
    }

    override fun onCityClicked(city: LocationCityListItem) {
        cityListViewModel.handleAction(
            CityListAction.CityClick(chooseCityAction.stubMessage.orEmpty(), city, openForEdit, messageIdForReply)
        )
    }

    private fun render(state: RegistrationCityState) {
        val loading = state.type == StateType.SHOW_PROGRESS.value
        val error = state.type == StateType.SHOW_CONNECTION_ERROR.value ||
            state.type == StateType.SHOW_SERVER_ERROR.value
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        errorLayout?.visibility = if (error) View.VISIBLE else View.GONE
        recyclerView?.visibility = if (loading || error) View.GONE else View.VISIBLE
        when (state.type) {
            StateType.SHOW_CITY_LIST.value -> adapter?.submitList(state.cityList)
            StateType.CLOSE_SCREEN.value -> {
                state.result?.let { sharedViewModel.chooseCity(it) }
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        progressBar = null
        adapter = null
        errorLayout = null
        retryButton = null
        searchInput = null
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val CLASS_CONSTANT_UNUSED = 0

        /** Leaves the search: the input loses focus and the keyboard hides. */
        @JvmStatic
        fun closeCitySearch(fragment: CityListFragment) {
            val input = fragment.searchInput ?: return
            input.clearFocus()
            val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
        }
    }
}
