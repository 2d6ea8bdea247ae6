/*
 * Gets its dependencies from an application-wide component registry in onAttach. In onViewCreated
 * it wires the sign button and the activity-scoped PhoneAuthViewModel's LiveData streams to small
 * action objects that toggle visibility, open registration, log out or navigate. If the view
 * model's features are not enabled yet, it loads them with backoff retry and reports success or
 * failure back to the view model. signButton is set only between onViewCreated and onDestroyView.
 */
package ixtavex

import authanalytics.AuthAnalyticsUseCase
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.countries2.CountriesNavigator
import livedata.observeData
import app.livedata.copyLiveData
import app.retry.createBackoffRetryWithCalculator
import app.settings3.LogoutAwareViewModel
import app.ui.fill.ButtonView
import auth.AuthState
import auth.PhoneAuthViewModel
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import javax.inject.Inject
import navigation.ContainerScreenNavigator
import router.BottomSheetManager
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import app.lookup2.TitleProvider

class IxtaVexFragment : Fragment(R.layout.auth_welcome_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var loginRouter: CountriesNavigator

    @Inject
    lateinit var toRegistrationScreenRouter: BottomSheetManager

    @Inject
    lateinit var toContainerScreenRouter: ContainerScreenNavigator

    @Inject
    lateinit var titleProvider: TitleProvider

    @Inject
    lateinit var authAnalyticsUseCase: AuthAnalyticsUseCase

    /**
     * Scoped to the activity, so other fragments of that activity share this instance and it
     * outlives this view; lazy, so viewModelFactory is injected before first use.
     */
    val authViewModel: PhoneAuthViewModel
        by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[PhoneAuthViewModel::class.java] }

    /**
     * Cleared in onDestroyView so no destroyed view is kept; the action classes reach it only
     * through safe calls.
     */
    var signButton: ButtonView? = null

    override fun onAttach(context: Context) {
        val fragmentContext = requireContext()
        val applicationContext = fragmentContext.applicationContext
        // The application must implement HasComponentDependencies or the cast throws; an already
        // registered AuthInjector is reused, otherwise AuthFeatureFactory builds one.
        val injector =
            (applicationContext as HasComponentDependencies<*>)
                .componentRegistry
                .getComponentOrRegister(AuthInjector::class.java, AuthFeatureFactory(fragmentContext))
        // Injection runs before super.onAttach, so every lateinit field is set before later
        // callbacks read it.
        injector.injectIxtaVexFragment(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        signButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signButton = view.findViewById(R.id.buttonSign)
        signButton?.setOnClickListener { authViewModel.signIn() }

        val viewModel: LogoutAwareViewModel = ViewModelProvider(this, viewModelFactory)[LogoutAwareViewModel::class.java]

        // Each observer is bound to viewLifecycleOwner; loading updates move the root view's
        // visibility through DelayedVisibilityAction.
        authViewModel.loadingState.copyLiveData().observeData(viewLifecycleOwner, DelayedVisibilityAction(view, this))

        authViewModel.needToShowRegistrationLiveData.observeData(viewLifecycleOwner, RegistrationSheetAction(this))

        authViewModel.errorEvents.observeData(viewLifecycleOwner, LogoutAction(this))

        authViewModel.navigationEvents.observeData(viewLifecycleOwner, ContainerScreenAction(this))

        // With features enabled and registration available, k is called with Unit on the stream
        // RegistrationSheetAction observes, then state becomes Pending. Otherwise the load runs on
        // the io scheduler, results come back on main, and addDisposable hands the subscription to
        // the view model.
        if (authViewModel.features.enabled) {
            if (authViewModel.registrationCheckUseCase.isAvailable()) {
                authViewModel.needToShowRegistrationLiveData.k(Unit)
                authViewModel.state = AuthState.Pending
            }
        } else {
            // Retries with backoff until the features are loaded
            authViewModel.addDisposable(
                authViewModel.features.applyTo()
                    .subscribeOn(authViewModel.schedulerProvider.io())
                    .observeOn(authViewModel.schedulerProvider.main())
                    .retryWhen(createBackoffRetryWithCalculator())
                    .subscribe(
                        { authViewModel.onLoginSuccess() },
                        { authViewModel.onLoginFailure(it) }
                    )
            )
        }

        // Registered after signButton is assigned, so ButtonVisibilityAction finds the button.
        authViewModel.buttonEnabled.copyLiveData().observeData(viewLifecycleOwner, ButtonVisibilityAction(this))
    }

    /**
     * Uses the activity's fragment manager, not this fragment's child manager, targeting the SDK
     * content container.
     */
    fun showContainerScreen() {
        val fragmentManager = requireActivity().supportFragmentManager
        toContainerScreenRouter.navigate(
            fragmentManager,
            ru.alneria.sdk.R.id.content
        )
    }

    companion object {

        val TAG = IxtaVexFragment::class.java.canonicalName
    }
}
