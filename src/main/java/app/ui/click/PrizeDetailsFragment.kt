/*
 * Shows one prize card passed in through fragment arguments, fills its views from the prize data
 * and forwards clicks to the view model as actions. The view holder is created in onViewCreated
 * and dependencies are injected in onActivityCreated. Only after that is the view model touched,
 * because its lazy creation needs the injected factory. Deeplink actions reach the fragment only
 * between onResume and onPause, through a subscription renewed on each resume. Close, activate and
 * back clicks are also reported to analytics.
 */
package app.ui.click

import android.content.res.ColorStateList
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import camera.CallbackDispatcher
import app.inject.ChatMapper
import app.inject.ChatSource
import app.inject.SpinRouterHost
import app.sheet2.setRippleBackground
import app.ui.drawable.CornerDrawable
import com.bumptech.glide.Glide
import graph.SpinTheCityGraph
import io.reactivex.disposables.Disposable
import orderfilter.ColorResources
import ru.zennomex.driver.R
import spin.analytics.PrizeDialogActionEvent
import gardavio.di.DependencyRegistry
import gardavio.di.GardaVioKeys
import svg.glide.SvgLayerListener

class PrizeDetailsFragment : Fragment(R.layout.spin_the_city_prize_details),
    SpinRouterHost {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var openDeeplinkRouter: ChatMapper
    lateinit var router: ChatSource
    lateinit var analytics: Tracker

    private lateinit var prizeDetails: PrizeDetails
    /**
     * Lazy so the factory is read at first use, which must come after inject has filled
     * viewModelFactory.
     */
    private val viewModel: PrizeDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PrizeDetailsViewModel::class.java)
    }
    private var views: PrizeDetailsViews? = null
    private var subscription: Disposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing or null argument throws here.
        prizeDetails = requireNotNull(arguments?.getParcelable("ARG_PRIZE_DETAILS"))
        DependencyRegistry.get<SpinTheCityGraph>(GardaVioKeys.GRAPH_KEY).apply {
            // Without the graph nothing can be injected, so the screen pops itself and returns
            // before any lateinit field or the view model is used.
            if (this == null) {
                fragmentManager?.popBackStack()
                return
            }
            inject(this@PrizeDetailsFragment)
        }
        // Must be sent first: the view model keeps the prize in a lateinit field that the copy and
        // activate actions read.
        viewModel.handleAction(PrizeDetailsAction.ShowPrizeDetails(prizeDetails = prizeDetails))
        // The views label is needed because PrizeDetails and PrizeDetailsViews both have
        // description and explanation members, and unlabeled names resolve to the prize record.
        // views is already set, since onViewCreated runs before onActivityCreated.
        with(requireNotNull(views)) views@{
            with(prizeDetails) {
                root.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                Glide.with(root)
                    .`as`(PictureDrawable::class.java)
                    .load(logoUrl)
                    .listener(SvgLayerListener())
                    .into(logo)
                // The flag-taking fromHtml overload exists only from API 24; older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this@views.description.text = Html.fromHtml(this.description, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    this@views.description.text = Html.fromHtml(this.description)
                }
                this@views.description.setTextColor(textColor)
                if (promocode == null) {
                    promocodeContainer.visibility = View.GONE
                } else {
                    promocodeContainer.background = CornerDrawable().apply {
                        setCornerRadius(resources.getDimensionPixelSize(R.dimen.spin_the_city_copy_background_radius))
                        setFillColor(ColorResources.getColor(context, R.color.wilhelm_icons_secondary_dark_independent))
                    }
                    promocodeContainer.setRippleBackground()
                    promocodeContainer.visibility = View.VISIBLE
                    promocodeText.text = promocode.code
                }
                this@views.explanation.text = this.explanation
                this@views.explanation.setTextColor(textColor)
                // The activate button appears only with an activation deeplink, and the other
                // button then reads not now instead of close; a promocode with only a partner
                // deeplink gets no activate button.
                if (promocode?.activationDeeplink == null) {
                    activateButton.visibility = View.GONE
                    closeButton.text = resources.getString(R.string.spin_the_city_prize_details_close)
                } else {
                    activateButton.visibility = View.VISIBLE
                    closeButton.text = resources.getString(R.string.spin_the_city_prize_details_not_now)
                }
                closeButton.updateTextView()
            }
            promocodeContainer.setOnClickListener {
                viewModel.handleAction(PrizeDetailsAction.CopyPromocode)
            }
            activateButton.setOnClickListener {
                analytics.dispatchScreen(PrizeDialogActionEvent(PrizeDialogActionEvent.PrizeDialogAction.ACTIVATE_PROMO_CODE))
                viewModel.handleAction(PrizeDetailsAction.ActivatePromocode)
            }
            closeButton.setOnClickListener {
                analytics.dispatchScreen(PrizeDialogActionEvent(PrizeDialogActionEvent.PrizeDialogAction.CLOSE))
                // With another gift waiting, the router's close is used; otherwise the not-now
                // route is taken.
                if (prizeDetails.hasNextGift) {
                    viewModel.handleAction(PrizeDetailsAction.ClosePrizeDetails)
                } else {
                    viewModel.handleAction(PrizeDetailsAction.NotNowPrizeDetails)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        analytics.dispatchScreen(PrizeDialogActionEvent(PrizeDialogActionEvent.PrizeDialogAction.BACK))
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view holder so the fragment does not keep the destroyed view hierarchy alive.
        views = null
    }

    override fun onPause() {
        subscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Disposes any earlier subscription first so two dispatchers never receive the same event;
        // a PublishRelay keeps no history, so events emitted while paused are lost.
        subscription?.dispose()
        subscription = viewModel.actions.subscribe(CallbackDispatcher(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = PrizeDetailsViews(root = view)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
