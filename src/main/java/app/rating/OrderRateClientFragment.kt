/*
 * Bottom sheet that shows the rider of the order being rated (photo, stars, name) and wires the
 * rate and report buttons. Its RatePresenter is scoped to the parent fragment, so fragments under
 * the same parent share one instance. onAttach must set the factory before the presenter is first
 * read. Closing and back navigation go to the first host that implements the needed interface,
 * searched as target fragment, parent fragment, then activity.
 */
package app.rating

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import app.di11.DriverAppComponent
import diagnostics2.ClassKeys.classKey
import app.imageloading.loadInto
import livedata.observeData
import app.order.active.ActiveOrderActions
import app.order4.Order as Order2
import orderfinish.OrderFinishNavigator
import ru.zennomex.driver.App
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.RatingBarView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView

class OrderRateClientFragment : BottomSheetFragment(R.layout.fragment_order_rate_client) {

    /**
     * Assigned in onAttach; reading viewModel before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * requireParentFragment throws when this fragment is not nested in another fragment.
     */
    val viewModel: RatePresenter by lazy {
        val key = RatePresenter::class.java
        val store = requireParentFragment()
        val factory = viewModelFactory
        ViewModelProvider(store, factory)[key]
    }

    /**
     * A non-blank value shows the header back arrow and changes onBackPressed from closing the
     * parent to popping a child fragment.
     */
    private var selfEmployedLink: String? = null

    /**
     * checkNotNull throws IllegalStateException with the classKey message when no host in the
     * chain implements ActiveOrderActions.
     */
    private fun closeParentScreen() {
        var parent: ActiveOrderActions? = targetFragment as? ActiveOrderActions
        if (parent == null) {
            parent = parentFragment as? ActiveOrderActions
            if (parent == null) {
                parent = activity as? ActiveOrderActions
                checkNotNull(parent) {
                    classKey(ActiveOrderActions::class.java, " not found.")
                }
            }
        }
        parent.onOrderFinished2()
    }

    override fun initViews(view: View) {
        val arguments = requireArguments()
        selfEmployedLink = arguments.getString("EXTRA_SELF_EMPLOYED_LINK")
        // EXTRA_ORDER is required; without it, initViews throws IllegalStateException.
        val order: Order2 = arguments.getParcelable("EXTRA_ORDER") ?: throw IllegalStateException()
        with(viewModel) {
            this.order = order
            // Seeding presenterState with the rider lets the observer below render it once
            // observation starts.
            presenterState.value = order.rider
            // A true value from either isEnabled or isVisible closes the parent screen; false or
            // null is ignored.
            isEnabled.observeData(this@OrderRateClientFragment) {
                if (it == true) {
                    closeParentScreen()
                }
            }
            isVisible.observeData(this@OrderRateClientFragment) {
                if (it == true) {
                    closeParentScreen()
                }
            }
            presenterState.observeData(this@OrderRateClientFragment) {
                val avatar = it.photo
                // A blank photo leaves the image view as laid out.
                if (!avatar.isBlank()) {
                    view.findViewById<ImageView>(R.id.profileImageView).loadInto(avatar)
                }

                // A star count of zero or below hides the rating bar instead of showing an empty
                // rating.
                if (it.starsCount > 0) {
                    view.findViewById<RatingBarView>(R.id.clientRateRatingBarView)?.setRating(it.starsCount)
                } else {
                    view.findViewById<View>(R.id.clientRateRatingBarView).visibility = View.GONE
                }

                view.findViewById<TextView>(R.id.clientNameTextView)?.text = it.name
            }
        }

        // Report and rate-down clicks go through FragmentClickListener with indexes 0 and 1, while
        // rate-up calls the presenter directly.
        view.findViewById<View>(R.id.reportProblemButton)?.setOnClickListener(FragmentClickListener(this, 0))
        view.findViewById<View>(R.id.containerRateUp)?.setOnClickListener { viewModel.onRateUpClick() }
        view.findViewById<View>(R.id.containerRateDown)?.setOnClickListener(FragmentClickListener(this, 1))

        // The back arrow appears only when a self-employed link is present, and tapping it runs
        // onBackPressed.
        view.findViewById<ScreenHeaderView>(R.id.rateScreenHeader).run {
            if (selfEmployedLink.isNullOrBlank()) {
                setArrowBackVisibility(View.GONE)
            } else {
                setArrowBackVisibility(View.VISIBLE)
                setOnBackClickListener {
                    onBackPressed()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // The factory is fetched before super.onAttach; the casts throw ClassCastException if the
        // application or its component has another type.
        viewModelFactory =
            ((context.applicationContext as App).appComponent as DriverAppComponent).viewModelStoreProvider.get()
        super.onAttach(context)
    }

    /**
     * Without a link, it closes the parent and returns true. With a link, it pops the host's child
     * fragment and returns false. The host is found in the same order as in closeParentScreen.
     */
    override fun onBackPressed(): Boolean {
        var stateWasHandled = false
        if (selfEmployedLink.isNullOrBlank()) {
            closeParentScreen()
            stateWasHandled = true
        } else {
            var parent: OrderFinishNavigator? = targetFragment as? OrderFinishNavigator
            if (parent == null) {
                parent = parentFragment as? OrderFinishNavigator
                if (parent == null) {
                    parent = activity as? OrderFinishNavigator
                    checkNotNull(parent) {
                        classKey(OrderFinishNavigator::class.java, " not found.")
                    }
                }
            }
            parent.popChildFragment()
        }
        return stateWasHandled
    }

    companion object {

        val TAG = OrderRateClientFragment::class.java.toString()
    }
}
