/*
 * Lists the cars of a DriverProfile passed through arguments and lets the driver pick one. On save
 * it sends a change-profile request, then launches the destination intent and finishes the
 * activity. onCreate builds the adapter and gets ProfileViewModel from the injected factory.
 * onViewCreated subscribes to the view model's states and events before it seeds states with the
 * argument profile, which fills the list. A row click only records the car id in selectedCarId.
 * SaveCarClickHandler reads that id and the loaded profile id when the save view is clicked.
 */
package app.driver.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.ScreenAnalyticsEvent
import app.binding.FragmentOrderRoadBinding
import app.di11.InjectingFragment
import app.driver.profile2.DriverProfile
import app.map.util.MapUtils
import app.navigation.callbacks.IntentLauncher
import resources2.StringResolver
import ru.zennomex.driver.api.request.ChangeProfileRequest
import ru.zennomex.driver.type.ResponseType

class ProfileCarsFragment : InjectingFragment() {

    /**
     * Nothing is sent here; the id waits in ProfileViewModel until the save click reads it.
     */
    private val carSelectionListener = object : CarSelectionListener {
        override fun onCarSelected(carId: String) {
            val profileViewModel = viewModel
            t11.a_2.a.a("Selected profile car id [%s]", carId)
            profileViewModel.selectedCarId.set(carId)
        }
    }

    /**
     * Read in onCreate, so it has to be set before onCreate runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used by the events observer to launch the destination intent.
     */
    lateinit var toStartActivityRouter: IntentLauncher

    /**
     * Also read in onCreate, where it is passed to the adapter.
     */
    lateinit var resources: StringResolver

    private lateinit var binding: FragmentOrderRoadBinding
    lateinit var viewModel: ProfileViewModel

    /**
     * Null until onCreate; the states observer skips updates while it is null.
     */
    var adapter: ProfileCarAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val carAdapter = ProfileCarAdapter(carSelectionListener, resources)
        adapter = carAdapter

        val factory = viewModelFactory
        val modelClass = ProfileViewModel::class.java
        // Scoped to this fragment, so a recreated fragment gets the same ProfileViewModel together
        // with its picked car id.
        val model = ViewModelProvider(this, factory)[modelClass]
        viewModel = model
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentOrderRoadBinding.inflate(inflater, container, false)

        this.binding = binding

        // Lets the binding follow viewModel observables with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.ws = viewModel
        // The save handler is bound through the layout's isVisible variable.
        binding.isVisible = SaveCarClickHandler()
        return binding.root
    }

    override fun needsInjection(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        val recyclerViewContext = recyclerView.context
        val layoutManager = LinearLayoutManager(recyclerViewContext)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = adapter
        // Each profile replaces the whole list with new row models, so every selected flag starts
        // false again while selectedCarId keeps the earlier pick. cars must be non-null here, or
        // the !! throws.
        MapUtils.observeData<DriverProfile>(viewModel.states, viewLifecycleOwner) { profile ->
            val carAdapter = adapter
            if (carAdapter != null) {
                val iterable = profile.cars!!
                val items = carAdapter.cars
                items.clear()

                val iterator = iterable.iterator()

                while (iterator.hasNext()) {
                    val car = iterator.next()
                    items.add(ProfileCarViewModel(car, carAdapter.resources))
                }
                carAdapter.notifyDataSetChanged()
            }
        }
        // Fires when events is set, as the save chain's success lambda does. The intent is null
        // when newInstance got none.
        MapUtils.observeData<Unit>(viewModel.events, viewLifecycleOwner) {
            val intent = arguments
                ?.getParcelable<Intent>(KEY_DESTINATION_INTENT)

            toStartActivityRouter.launch(requireContext(), intent)

            activity!!.finish()
        }

        // The profile argument must be present here, even though newInstance accepts null.
        val profile = arguments!!.getParcelable<DriverProfile>(KEY_PROFILE)!!

        // Runs on every view creation, so a recreated view resets states to the argument profile.
        viewModel.states.setValue(profile)

        val cars = profile.cars

        // Tracked whenever cars is non-null, an empty list included, with DEFAULT_INDEX 0.
        if (cars != null) {
            viewModel.analytics.track(ScreenAnalyticsEvent(cars, DEFAULT_INDEX))
        }
    }

    inner class SaveCarClickHandler : ViewClickHandler {
        override fun onViewClick(view: View) {
            val model = viewModel
            // Both !! need a loaded profile and a picked car, so tapping save before choosing a
            // row throws.
            val profileId = model.states.value!!.id
            val carId = model.selectedCarId.get()!!
            // isLoading is set true before the request; then steps follow in the written order:
            // checkResponse, onCarChanged, loadProfile, isLoading false. The first lambda to x sets
            // events, which drives navigation above; the second clears isLoading and logs the error.
            model.isLoading.set(true)
            val request = model.apiProvider.tokenStatusApi.get()
                .changeProfile(ChangeProfileRequest(profileId, carId))
                .l(model.responseManager.createMapper(ResponseType.CHANGE_PROFILE))
            val responseHandler = model.responseManager
            val disposable = request
                .l { responseHandler.requireValid(it, "Can't change driver profile") }
                .k { model.onCarChanged(carId) }
                .l { model.loadProfile() }
                .k { model.isLoading.set(false) }
                .z(model.schedulers.io())
                .r(model.schedulers.main())
                .x({ model.events.setValue(Unit) }, { error ->
                    model.isLoading.set(false)
                    t11.a_2.a.f(error, "Can't change driver profile")
                })
            // Held by the view model rather than by this fragment.
            model.addDisposable(disposable)
        }
    }

    companion object {

        /**
         * Stores both values in arguments so they survive fragment recreation. result must be
         * non-null for onViewCreated, while intent may be null.
         */
        fun newInstance(result: DriverProfile?, intent: Intent?): ProfileCarsFragment {

            val fragment = ProfileCarsFragment()

            val bundle = Bundle()
            bundle.putParcelable(KEY_PROFILE, result)
            bundle.putParcelable(KEY_DESTINATION_INTENT, intent)

            fragment.setArguments(bundle)

            return fragment
        }

        private const val KEY_PROFILE = "profile"
        private const val KEY_DESTINATION_INTENT = "destination-intent"

        private const val DEFAULT_INDEX = 0
    }
}
