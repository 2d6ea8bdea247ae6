/*
 * Lists the driver's profiles, lets the driver choose one, then either switches to it or opens its
 * car list. Profiles data arrives as JSON in the "profiles-data" argument and is handed to
 * ProfilesViewModel, whose observer fills the adapter. A row tap hands the profile to
 * selectedProfile and sets isLoading. ProfileSelectionHandler then decides by car count, and the
 * openProfile and closeEvent observers push ProfileCarsFragment or leave for the
 * "destination-intent" argument.
 */
package driver.profiles.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ProfileListBinding
import app.di11.InjectingFragment
import app.driver.profile.ProfileCarsFragment
import app.driver.profile2.DriverProfile
import app.driver.profiles.DriverProfilesData
import app.driver.support.FragmentNavigator
import app.navigation.callbacks.IntentLauncher

import analytics.event.AnalyticsScreenOpenEvent

import com.google.gson.Gson

import javax.inject.Inject

import livedata.observeNotNull

import ru.zennomex.driver.R.id as IdRes

internal class ProfilesFragment : InjectingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var toStartActivityRouter: IntentLauncher

    lateinit var viewModel: ProfilesViewModel
    private lateinit var binding: ProfileListBinding
    private val adapter = ProfilesAdapter(object : ProfileSelectedCallback {
        override fun onProfileSelected(profile: DriverProfile) {
            viewModel.apply {
                // A tap only records the choice; the bound ProfileSelectionHandler acts on it.
                selectedProfile.k(profile)
                isLoading.set(true)
            }
        }
    })

    override fun needsInjection(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment and created by the injected factory, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfilesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileListBinding.inflate(
            inflater,
            container,
            false
        )

        // Ties binding updates to this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setProfileState(viewModel)
        binding.setProfileActions(ProfileSelectionHandler())
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
        }

        viewModel.profilesData.observeNotNull(viewLifecycleOwner) { profilesData ->
            t11.a_2.a.a("Driver profiles data: %s", profilesData)

            val profiles = profilesData.profiles
            // Each new profiles list replaces all rows and clears the selection, since fresh
            // ProfileItemViewModels start unselected.
            adapter.items.clear()
            adapter.items.addAll(profiles.map { ProfileItemViewModel(it) })
            adapter.notifyDataSetChanged()
        }

        viewModel.openProfile.observeNotNull(viewLifecycleOwner) {
            openSelectedProfile(it)
        }

        viewModel.closeEvent.observeNotNull(viewLifecycleOwner) {
            // Null when no destination intent was passed; it is handed to the launcher as is,
            // before the activity finishes.
            val destinationIntent: Intent? = arguments?.getParcelable("destination-intent")
            toStartActivityRouter.launch(this.requireContext(), destinationIntent)
            activity!!.finish()
        }

        // requireArguments fails if the fragment has no arguments; the JSON has the form that
        // ProfileNavigator.openProfiles writes under this key.
        val profilesDataString = this.requireArguments().getString("profiles-data")
        val profilesData = gson.fromJson(profilesDataString, DriverProfilesData::class.java)
        viewModel.profilesData.k(profilesData)

        // Reports the ids of the profiles shown on the screen
        val profiles = viewModel.profilesData.d()?.profiles
        // Skipped when no profile list is present, so a screen without data sends no open event.
        if (profiles != null) {
            viewModel.analytics.track(AnalyticsScreenOpenEvent(profiles.map { it.id }))
        }
    }

    private fun openSelectedProfile(profile: DriverProfile) {
        val fragmentManager: FragmentManager = this.fragmentManager!!
        val destinationIntent: Intent? = arguments?.getParcelable("destination-intent")
        // ProfileCarsFragment gets the chosen profile and the same destination intent this screen
        // was given, and FragmentNavigator places it in the container view.
        val fragment = ProfileCarsFragment().apply {

            val bundle = Bundle()
            bundle.putParcelable("profile", profile)
            bundle.putParcelable("destination-intent", destinationIntent)
            arguments = bundle
        }
        FragmentNavigator.openFragment(fragmentManager, fragment, IdRes.container, true)
    }

    inner class ProfileSelectionHandler : ViewClickListener {

        override fun onClick(view: View) {
            // Assumes a row was tapped first, because the adapter callback is what hands a profile
            // to selectedProfile.
            val selectedProfile = viewModel.selectedProfile.d()!!
            val profileId = selectedProfile.id
            t11.a_2.a.i("Selected profile Id [%s]", profileId)

            val cars = selectedProfile.cars
            // The car count picks the path: no cars changes the profile with a null car, one car
            // [c1] changes it with c1.id, and two or more track the choice and open the car list.
            if (cars?.isEmpty() == true) {
                viewModel.changeProfile(profileId, null)
                return
            }
            if (cars!!.size == 1) {
                viewModel.changeProfile(profileId, cars[0].id)
                return
            }

            viewModel.apply {
                trackProfileSelection(profileId)
                // The openProfile observer in onViewCreated turns this into openSelectedProfile.
                openProfile.k(selectedProfile)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
