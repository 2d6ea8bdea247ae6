/*
 * Bottom navigation bar fragment: on attach it gets its component from the application's component
 * holder and injects itself, and on a final detach it releases that component. Once the view
 * exists it gets a rounded background and bottom gravity. The menu and news buttons get tab
 * listeners with indices 0 and 1, and the pre-orders button sends MenuFeature.Open to the
 * mediator. Indicator state from the view model sets each button's label visibility, and onStart
 * may start an offer-state request through the view model.
 */
package bottomnavigation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import livedata.observeData
import app.listeners.CombinedListener
import app.menu.badge.MenuBadgeScreen
import app.ui.drawable.CornerDrawable
import app.utils.isFinallyRemoving
import bottomnavigation.di.BottomNavigationComponent
import bottomnavigation.di.BottomNavigationComponentFactory
import bottomnavigation.di.BottomNavigationDependencies
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import orderfilter.ColorResources
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.feature.bottomnavigation.presentation.BottomNavigationButton
import menu.MenuFeature
import javax.inject.Inject

class BottomNavigationFragment : Fragment(R.layout.bottom_navigation_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var analytics: Tracker

    /**
     * Reads viewModelFactory, so it must not be used before onAttach has injected it; the provider
     * scopes the instance to this fragment, so later reads return the same view model.
     */
    val viewModel: BottomNavigationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BottomNavigationViewModel::class.java)
    }

    lateinit var menuButton: BottomNavigationButton
    lateinit var newsButton: BottomNavigationButton
    lateinit var preordersButton: BottomNavigationButton

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, and getOrCreate is keyed by the component class,
        // so repeated attaches reuse one component until it is released.
        val fragmentContext = requireContext()
        val dependencies = (fragmentContext.applicationContext as HasComponentDependencies<*>)
            .applicationDependency as BottomNavigationDependencies
        (fragmentContext.applicationContext as HasComponentDependencies<*>).componentHolder
            .getOrCreate(BottomNavigationComponent::class.java, BottomNavigationComponentFactory(dependencies))
            .inject(this)
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // The component is released only when isFinallyRemoving() is true; otherwise it stays in
        // the holder for the next getOrCreate.
        if (isFinallyRemoving()) {
            (requireContext().applicationContext as HasComponentDependencies<*>).componentHolder
                .release(BottomNavigationComponent::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // The request runs on the io scheduler only while earningsNewGoalsRefreshEnabled is on,
        // and errors go to ThrowableReporter; the subscription is added to the view model, so each
        // start with the flag on adds one more.
        if (viewModel.features.earningsNewGoalsRefreshEnabled.value) {
            val foregroundCompletable =
                viewModel.personalGoalsInteractor.getOfferState()
            viewModel.addDisposable(
                foregroundCompletable
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = ThrowableReporter
                    )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = CornerDrawable().apply {
            setCornerRadius(view.resources.getDimensionPixelSize(R.dimen.bottom_navigation_radius))
            setFillColor(ColorResources.getColor(requireContext(), R.color.wilhelm_bg_actions))
        }
        // Replaces the vertical bits with BOTTOM and keeps the other bits already set. The parent
        // must supply FrameLayout.LayoutParams, or the cast fails.
        view.updateLayoutParams<FrameLayout.LayoutParams> {
            // UNSPECIFIED_GRAVITY is -1, and all its bits would survive the mask, so it is treated
            // as 0 first; for example START or TOP becomes START or BOTTOM, and unspecified
            // becomes just BOTTOM.
            val current = if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) 0 else gravity
            gravity = (current and Gravity.VERTICAL_GRAVITY_MASK.inv()) or Gravity.BOTTOM
        }

        menuButton = view.findViewById(R.id.buttonMenu)
        // The menu button gets index initialTab, which is 0; the news button below gets 1.
        menuButton.setOnClickListener(
            BottomNavigationClickListener(
                this,
                initialTab
            )
        )
        // The pre-orders button gets its own dispatcher rather than a tab index: it opens the menu.
        preordersButton = view.findViewById(R.id.buttonPreorders)
        preordersButton.setOnClickListener { featureMediator.onResult(MenuFeature.Open) }
        newsButton = view.findViewById(R.id.buttonNews)
        newsButton.setOnClickListener(
            BottomNavigationClickListener(
                this,
                1
            )
        )

        // Bound to viewLifecycleOwner, so updates stop with the view; every emission resets all
        // three labels, and each emission with the menu indicator on dispatches MenuBadgeScreen
        // again, even when only the news flag changed.
        viewModel.indicatorsState.observeData(viewLifecycleOwner) { bottomIndicatorsState ->
            newsButton.setIconLabelVisible(bottomIndicatorsState.isNewsIndicatorVisible)
            preordersButton.setIconLabelVisible(bottomIndicatorsState.isPreOrdersIndicatorVisible)
            menuButton.setIconLabelVisible(bottomIndicatorsState.isMenuIndicatorVisible)
            if (bottomIndicatorsState.isMenuIndicatorVisible) {
                analytics.dispatchEvent(MenuBadgeScreen)
            }
        }
    }

    companion object {

        const val initialTab = 0
    }
}
