/*
 * Drives a spin-the-wheel screen from the view model's state stream. Each emitted state fills the
 * matching widgets, then shows exactly one of four containers. While spinning, it loops a raw
 * video and an animator that drives the horizontal partner list. Views and the player are created
 * in onViewCreated. Dependencies are injected in onActivityCreated before the subscription starts,
 * and everything is dropped in onDestroyView. Once a prize is determined, analytics fire, the
 * router opens prize details, and the activity finishes one second later.
 */
package app.spin

import analytics.event.AnalyticsScreenEvent
import analytics4.Tracker
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import app.inject.ChatSource
import app.inject.SpinRouterHost
import app.ui.DeviceUtils
import app.ui.fill.ButtonView
import com.bumptech.glide.load.engine.q_2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import java.util.Collections
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import map.widget.ClickDispatcher
import map.widget.ClickRouter
import ru.zennomex.driver.R
import spin.analytics.SpinDialogActionEvent
import gardavio.component.GardaVioComponent
import gardavio.di.DependencyRegistry
import gardavio.di.GardaVioKeys
import app.livedata.observeData as subscribe

class GardaVioFragment : Fragment(R.layout.spin_the_city_roulette_root_container), SpinRouterHost {

    /**
     * Built on first use from the injected factory; reading it before graph.inject has set
     * viewModelFactory throws, because that property is lateinit.
     */
    val viewModel: SpinViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(SpinViewModel::class.java)
    }
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Tracker

    /**
     * These view references are only non-null between onViewCreated and onDestroyView;
     * partnersRecyclerView is also read by findCenteredPartnerView in the companion.
     */
    var descriptionTextView: TextView? = null
    private var hasFreeSpinsTitle: TextView? = null
    var hasFreeSpinsDescription: TextView? = null
    var spinButton: ButtonView? = null
    private var ridesRemainingButton: ButtonView? = null
    var partnersRecyclerView: RecyclerView? = null
    private var partnersAdapter: PartnerAdapter? = null
    private var reloadButton: ButtonView? = null
    /**
     * Holds the animator currently running; each finished cycle replaces it, so cancelling this
     * field always targets the live one.
     */
    private var spinAnimator: Animator? = null
    private var player: ExoPlayer? = null
    /**
     * Maps each ViewState to its container; after every state emission only the matching entry is
     * left VISIBLE.
     */
    private lateinit var layoutsMap: MutableMap<ViewState, View>
    @Inject lateinit var router: ChatSource
    @Inject lateinit var prizeDetailsMapper: q_2

    /**
     * Reports a BACK action with the counts of the current state. Null, Loading, Idle and
     * NoPartners send nulls, and NoSpins sends 0 spins. The method always returns false.
     */
    override fun onBackPressed(): Boolean {
        val state = viewModel.state.value
        // For example, HasFreeSpins with 3 available spins and 2 remaining rides gives the pair
        // (3, 2).
        val (availableSpinsCount, remainingRidesCount) = when (state) {
            null, SpinState.Loading, SpinState.Idle, SpinState.NoPartners -> null to null
            is SpinState.NoSpins -> 0L to state.remainingRidesCount
            is SpinState.HasFreeSpins -> state.availableSpinsCount to state.remainingRidesCount
            is SpinState.Spinning -> state.availableSpinsCount to state.remainingRidesCount
            is SpinState.PrizeDetermined -> state.availableSpinsCount to state.remainingRidesCount
        }
        analytics.dispatchScreen(
            SpinDialogActionEvent(
                SpinDialogActionEvent.SpinDialogAction.BACK,
                availableSpinsCount,
                remainingRidesCount
            )
        )
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When no graph is registered under the key, the fragment pops itself and returns before
        // injecting, so no subscription or load request happens.
        val graph = DependencyRegistry.get(GardaVioKeys.GRAPH_KEY) as GardaVioComponent?
        if (graph == null) {
            fragmentManager?.popBackStack()
            return
        }
        graph.inject(this)
        // onViewCreated runs before this callback, so reloadButton is already found here.
        reloadButton?.setOnClickListener(
            ClickRouter(
                this
            )
        )
        // Bound to the view's lifecycle so updates stop when the view is destroyed; each branch
        // updates content first, and the visibility switch below runs for every state.
        viewModel.state.subscribe(viewLifecycleOwner) { state ->
            when (state) {
                is SpinState.Loading, SpinState.NoPartners -> {
                }
                is SpinState.Idle -> {
                    // Idle stops any running spin animator and the video.
                    resetSpinState()
                }
                is SpinState.NoSpins -> {
                    // The Long count is cut to Int only to pick the plural form, while the Long
                    // itself is the format argument; for 5 rides the plural is chosen for 5 and
                    // shows 5.
                    val spinsToPrizeCount = state.requiredRidesCount
                    val spinsToPrizeQuantity = resources.getQuantityString(
                        R.plurals.spin_the_city_orders,
                        spinsToPrizeCount.toInt(),
                        spinsToPrizeCount
                    )
                    descriptionTextView?.text = resources.getString(
                        R.string.spin_the_city_obtain_prizes_description,
                        spinsToPrizeQuantity
                    )
                    // The second count is the rides still needed before a spin becomes available;
                    // it becomes the button title.
                    val spinsToAvailableSpinCount = state.remainingRidesCount
                    val spinsToAvailableSpinQuantity = resources.getQuantityString(
                        R.plurals.spin_the_city_orders,
                        spinsToAvailableSpinCount.toInt(),
                        spinsToAvailableSpinCount
                    )
                    ridesRemainingButton?.apply {
                        val buttonTitle =
                            resources.getString(
                                R.string.spin_the_city_rides_remains_for_prize,
                                spinsToAvailableSpinQuantity
                            )
                        text = buttonTitle
                        updateTextView()
                        // The listener is rebuilt on every NoSpins emission so it carries the
                        // latest state.
                        setOnClickListener(
                            ClickDispatcher(
                                this@GardaVioFragment,
                                state
                            )
                        )
                    }
                }
                is SpinState.HasFreeSpins -> {
                    // The adapter gets a fresh list copy and a full refresh, since no item-level
                    // diff is done.
                    partnersAdapter?.let { adapter ->
                        adapter.partners = state.partners.toList()
                        adapter.notifyDataSetChanged()
                    }
                    val availableSpinsCount = state.availableSpinsCount
                    hasFreeSpinsTitle?.setText(R.string.spin_the_city_spin_screen_title)
                    hasFreeSpinsDescription?.text = resources.getQuantityString(
                        R.plurals.spin_the_city_available_spins_attempts,
                        availableSpinsCount.toInt(),
                        availableSpinsCount
                    )
                    // Video is wired only when the view exists and holds the texture view; this
                    // setup repeats on each HasFreeSpins emission.
                    view
                        ?.findViewById<TextureView>(R.id.videoTextureView)
                        ?.let {
                            player?.setVideoTextureView(it)

                            // repeat all
                            player?.repeatMode = 2

                            // The raw resource is opened once to obtain its uri, and that same
                            // opened data source is handed back by the factory lambda. An open
                            // failure is logged and yields null, which skips setting any media.
                            val createMediaResource: MediaSource? = try {
                                val dataSource = RawResourceDataSource(requireContext()).apply {
                                    open(
                                        DataSpec(
                                            RawResourceDataSource.buildRawResourceUri(R.raw.spin_the_city_driving_car)
                                        )
                                    )
                                }
                                dataSource.uri?.let { uri ->
                                    ProgressiveMediaSource.Factory({ dataSource }, DefaultExtractorsFactory())
                                        .createMediaSource(MediaItem.fromUri(uri))
                                }
                            } catch (e: RawResourceDataSource.RawResourceDataSourceException) {
                                t11.a_2.a.f(
                                    e,
                                    "Не удалось открыть видео для акции 'Раскрути город'"
                                )
                                null
                            }
                            createMediaResource?.let { mediaResource ->
                                player?.apply {
                                    val mediaSources = Collections.singletonList(mediaResource)
                                    // The true argument resets the playback position; prepare
                                    // loads the clip, but playback only starts when Spinning sets
                                    // playWhenReady.
                                    setMediaSources(mediaSources, true)
                                    prepare()
                                }
                            }
                        }
                    // The activated flag mirrors spinButtonBlocked, so the button's look can
                    // reflect the blocked state while staying visible.
                    spinButton?.isActivated = state.spinButtonBlocked
                    spinButton?.setOnClickListener(ClickDispatcher(state, this))
                    spinButton?.visibility = View.VISIBLE
                }
                is SpinState.Spinning -> {
                    partnersAdapter?.let { adapter ->
                        adapter.partners = state.partners.toList()
                        adapter.notifyDataSetChanged()
                    }
                    // The spin button is hidden for the spin, and the prepared video starts
                    // playing.
                    spinButton?.visibility = View.INVISIBLE
                    player?.playWhenReady = true
                    // The animated distance is one item step: the partner size plus spacing on
                    // both sides, so a 100 px item with 16 px spacing gives 132.
                    val size =
                        resources.getDimensionPixelSize(R.dimen.spin_the_city_partner_view_size)
                    // A new animator is created and started on every Spinning emission; it
                    // restarts itself until resetSpinState or onDestroyView cancels it.
                    spinAnimator = createSpinAnimator(size + spacingPx * 2)
                    spinAnimator?.start()
                }

                is SpinState.PrizeDetermined -> {
                    // Order here: report counts, stop animation and video, open prize details,
                    // then finish the activity after 1000 ms.
                    analytics.dispatchScreen(
                        AnalyticsScreenEvent(state.availableSpinsCount, state.remainingRidesCount)
                    )
                    resetSpinState()
                    router.openPrizeDetails(prizeDetailsMapper.r(state.prize, state.hasNextGift, requireContext()))
                    // Posting on the view delays finish by one second, letting the prize screen
                    // open first.
                    view?.postDelayed({ requireActivity().finish() }, 1_000)
                }
            }
            // Idle and NoPartners show the error container, with the reload button. Spinning and a determined
            // prize keep the spin layout on screen.
            val stateViewGroup = when (state) {
                is SpinState.Loading -> ViewState.LOADING
                is SpinState.Idle, SpinState.NoPartners -> ViewState.ERROR
                is SpinState.NoSpins -> ViewState.NO_SPINS
                is SpinState.HasFreeSpins,
                is SpinState.Spinning,
                is SpinState.PrizeDetermined -> ViewState.HAS_FREE_SPINS
            }
            // Every other container is hidden first; then the chosen one is shown, and a missing
            // key makes get return null, so nothing is shown.
            layoutsMap.forEach { (viewState, view) ->
                if (viewState != stateViewGroup) {
                    view.visibility = View.GONE
                }
            }

            layoutsMap
                .get(stateViewGroup)
                ?.visibility = View.VISIBLE
        }

        // Sent after subscribing so the states produced by loading reach the observer.
        viewModel.onAction(PartnerState.Loading)
    }

    private fun resetSpinState() {
        // ValueAnimator calls onAnimationEnd after onAnimationCancel; the cancel flag set in the
        // listener is what stops that end from chaining a new cycle.
        spinAnimator?.cancel()
        spinAnimator = null
        // stop the player
        player?.stop()
    }

    /**
     * The player is released and every view reference cleared so none outlives the view; clearing
     * layoutsMap keeps the lateinit initialised but empty.
     */
    override fun onDestroyView() {
        player?.release()
        player?.setVideoTextureView(null)
        player = null
        layoutsMap.clear()
        // Cancelling here also blocks the self-restart in onAnimationEnd.
        spinAnimator?.cancel()
        spinAnimator = null
        partnersAdapter = null
        descriptionTextView = null
        ridesRemainingButton = null
        spinButton?.animation?.cancel()
        spinButton = null
        hasFreeSpinsTitle?.animation?.cancel()
        hasFreeSpinsTitle = null
        hasFreeSpinsDescription?.animation?.cancel()
        hasFreeSpinsDescription = null
        partnersRecyclerView = null
        reloadButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new player is built for each view instance and released in onDestroyView.
        player = ExoPlayer.Builder(requireContext()).build()

        val root = requireView()
        layoutsMap =
            mutableMapOf<ViewState, View>(
                ViewState.ERROR to root.findViewById(R.id.errorContainer),
                ViewState.LOADING to root.findViewById(R.id.loadingContainer),
                ViewState.NO_SPINS to root.findViewById(R.id.spinningUnavailableContainer),
                ViewState.HAS_FREE_SPINS to root.findViewById(R.id.spinningAvailableContainer)
            )

        descriptionTextView = view.findViewById(R.id.descriptionTextView)
        ridesRemainingButton = view.findViewById(R.id.ridesRemainingButton)
        hasFreeSpinsTitle = view.findViewById(R.id.hasFreeSpinsTitle)
        hasFreeSpinsDescription = view.findViewById(R.id.hasFreeSpinsDescription)
        spinButton = view.findViewById(R.id.spinButton)
        partnersRecyclerView = view.findViewById(R.id.partnersRecyclerView)
        reloadButton = view.findViewById(R.id.reloadButton)

        partnersAdapter = PartnerAdapter()
        partnersRecyclerView?.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // If the list is already laid out, it is centred once now; otherwise it is re-centred
            // after each layout. For example, a centre item at x 300 with width 100 has its middle
            // at 350, and in a 400 px list the offset is 350 - 200, so it scrolls 150 px.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                findCenteredPartnerView(this@GardaVioFragment)?.let { centerView ->
                    val centerViewWidth = centerView.width
                    val centerViewX = centerView.x + centerViewWidth / 2
                    val offsetX = centerViewX.toInt() - width / 2
                    scrollBy(offsetX, 0)
                }
            } else {
                // This listener stays registered and re-centres after every layout pass, using
                // right minus left as the current width.
                addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                    findCenteredPartnerView(this@GardaVioFragment)?.let { centerView ->
                        val centerViewWidth = centerView.width
                        val centerViewX = centerView.x + centerViewWidth / 2
                        val newSnapPosition = (right - left) / 2
                        val offsetX = centerViewX.toInt() - newSnapPosition
                        scrollBy(offsetX, 0)
                    }
                }
            }
            adapter = partnersAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    0,
                    spacingPx,
                    DefaultSwipeCallback()
                )
            )
            addOnItemTouchListener(ConsumeAllTouchesListener())
        }
    }

    /**
     * Animates 0 to distance linearly over 200 ms. PartnerScrollListener receives this fragment
     * and a shared IntRef. At each uncancelled end the ref is reset to 0 and a fresh animator over
     * the same distance starts, giving a continuous loop.
     */
    private fun createSpinAnimator(distance: Int): Animator {
        return ValueAnimator.ofInt(0, distance).apply {
            duration = 200
            interpolator = LinearInterpolator()
            val previousSelectedElement = Ref.IntRef()
            addUpdateListener(PartnerScrollListener(this@GardaVioFragment, previousSelectedElement))
            // One flag per animator instance, captured by its own listener, so cancelling one
            // cycle cannot affect another.
            var isAnimationCancelled = false

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    if (isAnimationCancelled) {
                        return
                    }
                    previousSelectedElement.element = 0
                    // Storing the new animator in the field lets resetSpinState and onDestroyView
                    // cancel whichever cycle is current.
                    spinAnimator = createSpinAnimator(distance)
                    spinAnimator?.start()
                }

                override fun onAnimationCancel(animator: Animator) {
                    isAnimationCancelled = true
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }
    }

    /**
     * Fades the view out and, when the fade-out ends, sets the new text and fades it back in, so
     * the swap happens while the text is invisible.
     */
    fun animateTextChange(textView: TextView, textRes: Int) {
        val animFadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        textView.startAnimation(fadeOut)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                textView.setText(textRes)
                textView.startAnimation(animFadeIn)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    /**
     * Groups the SpinState values into the four containers of the layout.
     */
    private enum class ViewState {
        ERROR, LOADING, NO_SPINS, HAS_FREE_SPINS
    }

    companion object {
        /**
         * Computed once for the companion and shared by the decoration and the spin distance.
         */
        private val spacingPx = DeviceUtils.dpToPx(8)

        /**
         * Picks the middle visible item by averaging the first and last visible positions, with
         * integer division: 2 and 6 give 4, 2 and 5 give 3. With no items both are -1, giving -1
         * and a null view. It throws if called after onDestroyView has cleared the list.
         */
        fun findCenteredPartnerView(fragment: GardaVioFragment): View? {
            val recyclerView = requireNotNull(fragment.partnersRecyclerView)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            val view =
                layoutManager
                    .run { findViewByPosition((findLastVisibleItemPosition() + findFirstVisibleItemPosition()) / 2) }
            return view
        }
    }
}
