/*
 * Displays a story one page at a time inside a rounded card, with a progress indicator that has
 * one chunk per page. showStory stores the model, creates a SheetStateHolder for each
 * PageWithVideoOnBackground, renders the page at pageIndex and hands the indicator its chunk list.
 * The previous and next buttons, and goToNextPage(false) for timed advances, change pageIndex and
 * then call showCurrentPage, which rebuilds the page view through PageFactory and releases the old
 * one. Each change is reported to interactionCallback. videoCache must be assigned before the
 * first showStory or showCurrentPage call. Touch interception pauses the indicator while a finger
 * is down and forwards taps to the navigation buttons.
 */
package ru.zennomex.driver.feature.stories.presentation.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.ui.fill.ButtonView
import com.google.android.exoplayer2.upstream.cache.Cache
import app.sheet2.SheetDimens
import app.sheet2.SheetStateHolder
import app.sheet2.VideoPlayback
import app.sheet2.getScreenBounds
import app.ui.drawable.CornerDrawable
import app.story.DispatchId
import app.orderdetails.ColorStyleModel
import app.orderdetails.ScreenState2 as OrderDetailsState
import pages.PageFactory
import stories.page.BaseStoriesView as BasePage
import app.stories.ButtonActionHandler
import app.stories.PageReadyHandler
import app.stories.PagerIndicatorCallback
import app.stories.StoryCloseAction
import app.stories.StoryErrorButtonAction
import story.Page2 as Page
import story.Page2.DummyPage
import story.Page2.PageWithImage
import story.Page2.PageWithImageOnBackground
import story.Page2.PageWithPreviewVideo
import story.Page2.PageWithVideo
import story.Page2.PageWithVideoOnBackground
import story.ShowType
import story.StoryModel
import story.StoryPageModel
import text2.StyledTextView
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.PagesIndicatorView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.SingleClickView
import kotlin.math.roundToInt

class StoriesView(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Placeholder until showStory runs: one DummyPage with invalid ids and zero duration, so
     * currentPageId and updateHeaderVisibility still have a page to read.
     */
    internal var story: StoryModel = StoryModel(
        id = DispatchId.INVALID.getStoryId(), pages = listOf(
            StoryPageModel(
                pageData = DummyPage(
                    ContextCompat.getColor(
                        context,
                        R.color.wilhelm_pastels_corn
                    )
                ), pageId = DispatchId.INVALID.getPageId(), showDurationMs = 0
            )
        ), showType = ShowType.MANDATORY
    )
    /**
     * Index into story.pages; currentPageId and showCurrentPage index without a bounds check, so
     * it must stay within 0..lastIndex, and showStory does not validate the value it is given.
     */
    var pageIndex = 0

    /**
     * The page view now in pageContainer; showCurrentPage releases it before replacing it.
     */
    var currentPage: BasePage? = null
    private val pageContainer: ViewGroup
    private val screenHeaderView: ScreenHeaderView
    val pagesIndicatorView: PagesIndicatorView
    private val previousPageButton: SingleClickView
    private val nextPageButton: SingleClickView
    val workLayout: ViewGroup
    val errorLayout: ViewGroup
    val progressBar: ProgressBar
    private val errorImageView: ImageView
    private val errorMessageTextView: StyledTextView
    val retryButton: ButtonView

    var onPageReadyCallback: (Page, Boolean) -> Unit = { _, _ -> }

    /**
     * When false, onInterceptTouchEvent no longer pauses or resumes the indicator on touch.
     */
    var touchHandling: Boolean = true

    /**
     * True only while goToNextPage runs advanceChunk, so a goToNextPage call nested inside that
     * advance neither moves pages nor completes the story.
     */
    private var isTransitioning = false
    /**
     * showError sets this to true for optional stories; showLoading, which every showCurrentPage
     * calls, sets it back to false. It controls whether taps are forwarded to the navigation
     * buttons.
     */
    var isSkippable = false
    private val pageFactory: PageFactory = PageFactory(4)
    /**
     * Filled by showStory for background-video pages and keyed by page data; the same holder goes
     * into the indicator chunk and receives the page's playback in showCurrentPage.
     */
    private val storyPlayers = mutableMapOf<Page, SheetStateHolder>()

    /**
     * Throws if pageIndex is out of range, so read it before changing the index when the old page
     * id is needed.
     */
    private val currentPageId: Long
        get() = story.pages[pageIndex].pageId

    var interactionCallback: InteractionCallback? = null
    var storyFinishedCallback: (StoryCloseReason) -> Unit = {}
    /**
     * Read by showCurrentPage for every page type, so an unassigned cache fails on the first
     * render even for image pages.
     */
    lateinit var videoCache: Cache


    interface InteractionCallback {
        fun onPageChanged(
            storyId: Long,
            reason: StoryChangeReason,
            fromPageId: Long,
            toPageId: Long
        )

        fun onFirstPageBackPressed()
        fun onProgressUpdate(elapsedTimeMs: Long, totalDurationMs: Long)

        fun onStoryCompleted()
        fun onLinkOpened(link: String)
    }

    init {
        inflate(context, R.layout.stories_container_view, this)

        pageContainer = findViewById(R.id.pageContainer)

        screenHeaderView = findViewById(R.id.screenHeaderView)
        pagesIndicatorView = findViewById(R.id.pagesIndicatorView)

        previousPageButton = findViewById(R.id.previousPageButton)
        nextPageButton = findViewById(R.id.nextPageButton)

        workLayout = findViewById(R.id.workLayout)

        errorLayout = findViewById(R.id.errorLayout)
        progressBar = findViewById(R.id.progressBar)
        errorImageView = findViewById(R.id.errorImageView)
        errorMessageTextView = findViewById(R.id.errorMessageTextView)
        retryButton = findViewById(R.id.retryButton)

        previousPageButton.setOnClickListener({ onPreviousButtonClick(it) })

        nextPageButton.setOnClickListener({ goToNextPage(true) })

        val backgroundDrawable = CornerDrawable()
        backgroundDrawable.setFillColor(ContextCompat.getColor(context, R.color.colorWhite))

        val cornerRadiusPx =
            resources.getDimensionPixelSize(R.dimen.stories_background_corner_radius)
        backgroundDrawable.setCornerRadii(cornerRadiusPx, cornerRadiusPx)

        // Both layouts and the view itself each get their own drawable of the same look.
        workLayout.background = createBackgroundDrawable()
        errorLayout.background = createBackgroundDrawable()

        background = backgroundDrawable

        pagesIndicatorView.setAnimatedItemChangeCallback(PagerIndicatorCallback(this))
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.wilhelm_black))
    }

    private fun createBackgroundDrawable(): CornerDrawable {
        val drawable = CornerDrawable()
        drawable.setFillColor(ContextCompat.getColor(context, R.color.colorWhite))
        val radiusPx = resources.getDimensionPixelSize(R.dimen.stories_background_corner_radius)
        drawable.setCornerRadii(radiusPx, radiusPx)
        return drawable
    }

    /**
     * On the first page, this only notifies onFirstPageBackPressed. Otherwise it goes back one
     * page, moves the indicator back one chunk and restarts that chunk's progress. For example,
     * pageIndex 2 with chunk 2 becomes pageIndex 1 with chunk 1, reported as CLICK from the old
     * page id to the new one.
     */
    fun onPreviousButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (pageIndex == 0) {
            interactionCallback?.onFirstPageBackPressed()
        } else {
            val fromPageId = currentPageId
            pageIndex--
            showCurrentPage()
            val currentChunk = pagesIndicatorView.currentChunk
            if (currentChunk > 0) {
                pagesIndicatorView.currentChunk = currentChunk - 1
                pagesIndicatorView.resetProgress()
                pagesIndicatorView.invalidate()
            }
            interactionCallback?.onPageChanged(
                story.id,
                StoryChangeReason.CLICK,
                fromPageId,
                currentPageId
            )
        }
    }

    /**
     * Holders are created before showCurrentPage, so the rendered page can attach its playback to
     * a holder that the indicator then receives.
     */
    fun showStory(story: StoryModel, pageIndex: Int = 0) {
        this.story = story
        this.pageIndex = pageIndex
        story.pages.filter { it.pageData is PageWithVideoOnBackground }.forEach { page ->
            storyPlayers[page.pageData] = SheetStateHolder()
        }

        updateHeaderVisibility()
        showCurrentPage()
        // One chunk per page, in page order, carrying that page's duration: Content(holder) for
        // background-video pages, Empty for all others.
        val orderDetailsStates = story.pages.map {
            val player = storyPlayers[it.pageData]
            val state = if (it.pageData is PageWithVideoOnBackground && player != null) {
                OrderDetailsState.Content(player)
            } else {
                OrderDetailsState.Empty
            }
            ColorStyleModel(
                durationMs = it.showDurationMs,
                state = state
            )
        }
        pagesIndicatorView.setChunkList(orderDetailsStates)
        // The indicator is hidden only for a single-page story whose page is not a background
        // video with a positive duration. A lone image page hides it, while a lone background
        // video of 5000 ms keeps it visible.
        val shouldBeHidden = story.pages.size <= 1
                && (story.pages.first().pageData !is PageWithVideoOnBackground
                || story.pages.first().showDurationMs <= 0)
        pagesIndicatorView.visibility = if (shouldBeHidden) View.GONE else View.VISIBLE

        // An invalid from-page id marks this as the story opening rather than a move between
        // pages.
        interactionCallback?.onPageChanged(
            story.id,
            StoryChangeReason.INITIAL_OPEN,
            DispatchId.INVALID.getPageId(),
            currentPageId
        )
    }

    /**
     * The message depends on showType. Only optional stories become skippable on error, which lets
     * taps reach the navigation buttons.
     */
    fun showError(buttonTitle: String, onContactSupportClick: () -> Unit) {
        val errorText = when (story.showType) {
            ShowType.MANDATORY -> context.getString(R.string.mandatory_stories_connection_error_text)
            ShowType.OPTIONAL -> context.getString(R.string.optional_stories_connection_error_text)
        }
        progressBar.visibility = View.GONE
        workLayout.visibility = View.GONE

        isSkippable = story.showType == ShowType.OPTIONAL

        errorLayout.visibility = View.VISIBLE
        errorImageView.visibility = View.VISIBLE
        errorMessageTextView.text = errorText
        retryButton.text = buttonTitle
        retryButton.setOnClickListener({ onContactSupportClick() })
        retryButton.refresh()
    }

    fun showLoading() {
        isSkippable = false
        progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps workLayout's space in the layout while the spinner
        // shows.
        workLayout.visibility = View.INVISIBLE
        errorLayout.visibility = View.GONE
        // Resets the header handle to the day color on every page change, after any color chosen
        // by updateHeaderVisibility.
        screenHeaderView.setHandleColor(R.color.wilhelm_icons_independent_inactive_day)
    }

    /**
     * Moves forward only when not on the last page and not inside an indicator advance. A call
     * with true is reported as CLICK and also advances the indicator here; a call with false is
     * reported as TIMER and leaves the indicator alone. On the last page, optional stories report
     * onStoryCompleted, while mandatory ones stay on that page.
     */
    fun goToNextPage(isFromClick: Boolean) {
        if (pageIndex != story.pages.lastIndex && !isTransitioning) {
            val fromPageId = currentPageId
            pageIndex++
            showCurrentPage()
            interactionCallback?.onPageChanged(
                storyId = story.id,
                reason = if (isFromClick) StoryChangeReason.CLICK else StoryChangeReason.TIMER,
                fromPageId = fromPageId,
                toPageId = currentPageId
            )
            if (isFromClick) {
                isTransitioning = true
                pagesIndicatorView.advanceChunk()
                isTransitioning = false
            }
        } else if (!isTransitioning && story.showType != ShowType.MANDATORY) {
            interactionCallback?.onStoryCompleted()
        }
    }

    /**
     * Mandatory stories hide the header and pull the indicator to the top. Optional stories show
     * it with a 12 dp gap and pick the handle color from the current page's light mode.
     */
    fun updateHeaderVisibility() {
        (pagesIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            when (story.showType) {
                ShowType.MANDATORY -> {
                    screenHeaderView.visibility = View.GONE
                    topMargin = 0
                }
                ShowType.OPTIONAL -> {
                    screenHeaderView.visibility = View.VISIBLE
                    val handleColor = if (story.pages[pageIndex].pageData.isLightMode()) {
                        R.color.wilhelm_icons_independent_inactive_day
                    } else {
                        R.color.wilhelm_stories_dark_scheme_inactive
                    }
                    screenHeaderView.setHandleColor(handleColor)
                    topMargin = SheetDimens.dpToPx(12)
                }
            }
            // Reassigning the params is what applies the changed margin.
            pagesIndicatorView.layoutParams = this
        }
    }

    fun showCurrentPage() {
        // Loading state comes first and stays until a ready or error callback changes it.
        showLoading()
        val pageData = story.pages[pageIndex].pageData
        val videoCache = videoCache
        val page: BasePage = when (pageData) {
            is DummyPage -> pageFactory.createDummyPage(context, pageData)
            is PageWithImage -> pageFactory.createImagePage(context, pageData)
            is PageWithImageOnBackground -> pageFactory.createImageOnBackgroundPage(context, pageData)
            is PageWithPreviewVideo -> pageFactory.createPreviewVideoPage(context, pageData, videoCache)
            is PageWithVideo -> pageFactory.createVideoPage(context, pageData, videoCache)
            is PageWithVideoOnBackground -> pageFactory.createVideoOnBackgroundPage(context, pageData, videoCache)
        }

        // The old page is released before the new one replaces it, so two pages never hold
        // resources at once.
        currentPage?.release()
        currentPage = page
        // Listeners are set before render so that callbacks raised during rendering reach this
        // view.
        page.buttonListener = ButtonActionHandler(this)
        page.onPageReadyCallback = PageReadyHandler(this)
        page.onPageLoadingErrorCallback = StoryErrorButtonAction(this, page)
        page.closeIconListener = StoryCloseAction(this)
        page.render()

        pageContainer.removeAllViews()
        pageContainer.addView(page)
        // This holder was handed to the indicator in showStory, so setting its playback links
        // that chunk to this page's playback.
        val sheetStateHolder = storyPlayers[pageData]
        if (page is VideoPlayback && sheetStateHolder != null) {
            sheetStateHolder.playback = page
        }
    }

    companion object {
        @JvmField
        val interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
    }

    /**
     * Positions use raw screen coordinates because getScreenBounds gives the buttons' bounds on
     * screen.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX.roundToInt()
        val y = ev.rawY.roundToInt()

        // Передаём касание кнопке навигации, над которой оно произошло
        if (isSkippable && currentPage?.shouldInterceptTouch(ev) == false) {
            if (previousPageButton.getScreenBounds().contains(x, y)) {
                previousPageButton.clickDetector.onTouchEvent(ev)
            } else if (nextPageButton.getScreenBounds().contains(x, y)) {
                nextPageButton.clickDetector.onTouchEvent(ev)
            }
        }
        // Overlay pages never pause the indicator; otherwise it pauses on finger down and resumes
        // on up or cancel.
        val currentPageIsOverlay = currentPage?.isOverlay() ?: false
        if (!currentPageIsOverlay && touchHandling) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> pagesIndicatorView.pauseAnimations()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pagesIndicatorView.resumeAnimations()
            }
        }
        // Delegating to super means children still receive the event, since this view never claims
        // the gesture itself.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only pauses or resumes the indicator animation; the page view itself is left unchanged.
     */
    fun setStoriesVisible(visible: Boolean) {
        if (visible) {
            pagesIndicatorView.resumeAnimations()
        } else {
            pagesIndicatorView.pauseAnimations()
        }
    }
}
