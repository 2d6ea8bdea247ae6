/*
 * Bottom sheet that shows a title and a subtitle taken from its arguments, tracks a shown event,
 * and tracks a SWIPE close whenever onDialogHidden runs. onAttach builds the photo moderation
 * dependency graph by hand and assigns the factory, tracker, router and scheduler fields. It must
 * therefore run before onViewCreated or the lazy ViewModel touches any of them. onViewCreated
 * starts a load through the ViewModel's interactor. When the sheet is hidden, it opens the
 * moderation screen only if its parent is NeedFenteNorHostFragment. newInstance packs the
 * arguments that onViewCreated reads back.
 */
package fentenor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.analytics3.ScreenAnalyticsEvent as NeedFenteNorShown
import app.analytics3.AnalyticsEvent2 as NeedFenteNorSwiped
import app.bottomsheet.BottomSheetFragment
import app.di26.HasComponentDependencies
import app.ride.timer.LongTask
import app.ride.timer.TaskScheduler
import app.ui.fill.ButtonView
import app.viewmodel.ViewModelFactoryProvider
import contextbindings.ContextBindingFactory
import app.loyaltyprogram.SwitchingProvider as ContextResourcesFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapProviderFactory
import java.util.Objects
import javax.inject.Provider
import moderationdata.ModerationDataFactory
import moderationremote.ModerationRemoteFactory
import app.loyaltyprogram.SwitchingProvider as ModerationStateFactory
import app.chat.model.SwitchingProvider2 as PhotoModerationViewModelFactory
import photocheck.feature.NeedFenteNorViewModelFactory
import photocheck.feature.PhotoModerationDefaultsFactory
import photocheck.ui.PhotoModerationViewModel
import photocheck.view.PhotoCheckCloseType as CloseType
import photocontrolviewmodel.NeedFenteNorViewModel
import photomoderationdi.PhotoModerationV2Component
import photomoderationdi.PhotoModerationV2Dependencies
import photomoderationrouting.ToPhotoModerationV2Router
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class NeedFenteNorFragment : BottomSheetFragment(R.layout.photomoderationv2_need_photo_control_fragment) {

    /**
     * Assigned in onAttach. Reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: Tracker
    private lateinit var toPhotoModerationV2Router: ToPhotoModerationV2Router
    /**
     * Only used in onDialogHidden, which removes a task from it before tracking.
     */
    private lateinit var primaryScreensPriorityManager: TaskScheduler

    private lateinit var closeButton: ButtonView
    private lateinit var openFenteNorButton: ButtonView
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    /**
     * Stays 0 until onViewCreated reads TIME_ARG. The same value is sent with both the shown event
     * and the swipe event.
     */
    @JvmField var timeArg: Long = INITIAL_ARG_VALUE.toLong()

    /**
     * Created on first access, which is normally the addDisposable call in onViewCreated, and kept
     * in this fragment's ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(NeedFenteNorViewModel::class.java)
    }

    override fun onDialogHidden() {
        primaryScreensPriorityManager.removeTask(object : LongTask() {})
        // If the sheet is hidden before onViewCreated has run, timeArg is still 0 here.
        analytics.track(NeedFenteNorSwiped(timeArg, CloseType.SWIPE))
        // The moderation screen only opens when this sheet is hosted by
        // NeedFenteNorHostFragment. If activity is null, nothing opens.
        if (parentFragment is NeedFenteNorHostFragment) {
            activity?.let { toPhotoModerationV2Router.open(it) }
        }
    }

    /**
     * Must run before any of the four view fields is used; onViewCreated calls it first for that
     * reason.
     */
    override fun initViews(view: View) {
        closeButton = view.findViewById(R.id.closeButton)
        openFenteNorButton = view.findViewById(R.id.fenteNorButton)
        titleTextView = view.findViewById(R.id.titleTextView)
        subtitleTextView = view.findViewById(R.id.subtitleTextView)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the photo moderation dependency graph by hand.
        val fragmentContext = requireContext()
        // Throws ClassCastException unless the application implements HasComponentDependencies and
        // its component implements PhotoModerationV2Dependencies.
        val dependencies = (fragmentContext.applicationContext as HasComponentDependencies<*>)
            .getApplicationComponent() as PhotoModerationV2Dependencies
        val featureApi = Objects.requireNonNull(dependencies.featureApi())
        val featureApiProvider = PhotoModerationV2Component.FeatureApiProvider(featureApi)
        val contextFactory = InstanceFactory.create(fragmentContext)
        val localSourceDependency = PhotoModerationV2Component.LocalSourceDependencyProvider(dependencies)
        val contextBinding = ContextBindingFactory(contextFactory, 5)
        // DoubleCheck.provider caches the first created instance, so moderationState below always
        // gets the same local source.
        val localSource = DoubleCheck.provider(
            ModerationDataFactory(contextFactory, localSourceDependency, contextBinding, 28)
        )
        // This one cached state is shared by moderationRepository and by the photo moderation
        // ViewModel provider.
        val moderationState = DoubleCheck.provider(ModerationStateFactory(localSource, 7))
        val networkClient = PhotoModerationV2Component.NetworkClientProvider(dependencies)
        val networkConfig = PhotoModerationV2Component.NetworkConfigProvider(dependencies)
        val contextResources = ContextResourcesFactory(contextFactory, 22)
        val session = PhotoModerationV2Component.SessionProvider(dependencies)
        val deviceInfo = PhotoModerationV2Component.DeviceInfoProvider(dependencies)
        val errorHandler = PhotoModerationV2Component.ErrorHandlerProvider(dependencies)
        val jsonParser = PhotoModerationV2Component.JsonParserProvider(dependencies)
        // Built from the network, session, device, error and parsing dependencies, and cached once
        // created.
        val remoteSource = DoubleCheck.provider(
            ModerationRemoteFactory(
                networkClient,
                networkConfig,
                contextResources,
                contextFactory,
                session,
                deviceInfo,
                errorHandler,
                jsonParser,
                4
            )
        )
        val repositoryDependency = PhotoModerationV2Component.RepositoryDependencyProvider(dependencies)
        // Combines the cached remote source with the shared moderation state.
        val moderationRepository = DoubleCheck.provider(
            ModerationDataFactory(remoteSource, repositoryDependency, moderationState, 29)
        )
        val schedulers = PhotoModerationV2Component.SchedulersProvider(dependencies)
        val resources = PhotoModerationV2Component.ResourcesProvider(dependencies)
        val featureToggles = PhotoModerationV2Component.FeatureTogglesProvider(dependencies)
        val defaults = PhotoModerationDefaultsFactory.InstanceHolder.INSTANCE
        val photoModerationViewModelProvider = PhotoModerationViewModelFactory(
            featureApiProvider,
            moderationState,
            moderationRepository,
            schedulers,
            resources,
            defaults,
            featureToggles,
            12
        )
        val fenteNorInteractor = PhotoModerationV2Component.FenteNorInteractorProvider(dependencies)
        val fenteNorAnalytics = PhotoModerationV2Component.FenteNorAnalyticsProvider(dependencies)
        val needFenteNorViewModelProvider =
            NeedFenteNorViewModelFactory(fenteNorInteractor, fenteNorAnalytics, schedulers, 1)
        // The map holds exactly two providers keyed by ViewModel class. The cast is needed to fit
        // the photo moderation provider into a map of Provider<ViewModel>.
        val viewModelProviders = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
            .put(PhotoModerationViewModel::class.java, photoModerationViewModelProvider as Provider<ViewModel>)
            .put(NeedFenteNorViewModel::class.java, needFenteNorViewModelProvider)
            .build()
        // get() is called at once, so each onAttach, including one after a reattach, builds a
        // fresh graph and factory.
        viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider(viewModelProviders)).get()
        // requireNonNull throws NullPointerException with this message if the component returns
        // null; the router and scheduler lookups below do the same.
        analytics = Objects.requireNonNull(
            dependencies.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        toPhotoModerationV2Router = Objects.requireNonNull(
            dependencies.toPhotoModerationV2Router(),
            "Cannot return null from a non-@Nullable component method"
        )
        primaryScreensPriorityManager = Objects.requireNonNull(
            dependencies.primaryScreensPriorityManager(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // Missing arguments leave the text null.
        titleTextView.text = arguments?.getString(TITLE_ARG)
        subtitleTextView.text = arguments?.getString(SUBTITLE_ARG)

        closeButton.setOnClickListener {
            dismiss()
        }
        openFenteNorButton.setOnClickListener {
            viewModel.onFenteNorButtonClick()
        }

        // Bundle.getLong already returns 0 for a missing key, so the elvis fallback only applies
        // when arguments is null.
        timeArg = arguments?.getLong(TIME_ARG) ?: INITIAL_ARG_VALUE.toLong()
        // Uses kind PHOTO_CONTROL_SHOWN together with the time from the arguments.
        analytics.track(NeedFenteNorShown(timeArg, PHOTO_CONTROL_SHOWN))

        // The load(true) stream, combined through C with the main scheduler, goes to hk.c_2.f with
        // an empty lambda. The value it returns is handed to the ViewModel's addDisposable.
        viewModel.addDisposable(
            hk.c_2.f(
                viewModel.fenteNorInteractor.load(true).C(viewModel.schedulers.main()),
                { },
                null,
                2
            )
        )
    }

    companion object {
        private const val TITLE_ARG = "TITLE_ARG"
        private const val SUBTITLE_ARG = "SUBTITLE_ARG"
        private const val TIME_ARG = "TIME_ARG"
        /**
         * Fallback for timeArg before and without arguments.
         */
        private const val INITIAL_ARG_VALUE = 0
        /** ScreenAnalyticsEvent's kind for the photo control flow's notification (not the main menu's). */
        private const val PHOTO_CONTROL_SHOWN = 16

        /**
         * Keys must match the ones onViewCreated reads. The FULL_HEIGHT name is stored under the
         * same "initial_offset_type" key that FenvaTixNavigator fills with FIT_CONTENTS.
         */
        fun newInstance(title: String, subtitle: String, time: Long): NeedFenteNorFragment {
            val fragment = NeedFenteNorFragment()
            val args = Bundle()
            args.putString(TITLE_ARG, title)
            args.putString(SUBTITLE_ARG, subtitle)
            args.putLong(TIME_ARG, time)
            args.putString(
                "initial_offset_type",
                WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
            )
            // Fragment arguments are restored by the framework, so a recreated sheet reads the
            // same values.
            fragment.arguments = args
            return fragment
        }
    }
}
