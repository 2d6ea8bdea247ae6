package stories.page

import androidx.core.view.isVisible
import app.factory.BitmapCache
import app.imageloading.loadBitmapInto
import app.ui.drawable.CornerDrawable
import app.ui.fill.ButtonView
import model.Tag
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.ContentListView
import ru.zennomex.driver.wilhelm.design.system.badges.tag.TagListView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import story.ContentListItem2
import story.Page2
import text2.StyledTextView

/**
 * Story page view that shows an image above or below the text, depending on the page data. setData
 * must be called before render, updateContent or getVisibleViews, because pageData is lateinit and
 * reading it earlier throws UninitializedPropertyAccessException.
 */
class StoryPageWithImageView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : BaseStoriesView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * The child view fields are refilled by every render from the freshly inflated layout. They
     * stay null if the layout has no view with the matching id, so every use goes through a safe
     * call.
     */
    private var pageImageView: android.widget.ImageView? = null
    private var tagsView: TagListView? = null
    private var titleView: StyledTextView? = null
    private var subTitleView: StyledTextView? = null
    private var messageView: StyledTextView? = null
    private var buttonView: ButtonView? = null
    private var storyListView: ContentListView? = null
    private var gradientView: android.view.View? = null
    private lateinit var pageData: Page2.PageWithImage
    /**
     * Lists only the children that have content, in the order they appear on screen. With a top
     * image the image comes first; otherwise it comes after the message. For example, imageAtTop
     * false, title "A", no tags and everything else blank gives [titleView, pageImageView]. The
     * image is included whatever its uri.
     */
    override fun getVisibleViews(): List<android.view.View> {
        val result = mutableListOf<android.view.View>()

        if (pageData.imageAtTop) {
            pageImageView?.let { result.add(it) }
        }

        if (pageData.tags.isNotEmpty()) {
            tagsView?.let { result.add(it) }
        }
        if (pageData.title.isNotBlank()) {
            titleView?.let { result.add(it) }
        }
        if (pageData.subTitle.isNotBlank()) {
            subTitleView?.let { result.add(it) }
        }

        if (pageData.message.isNotBlank()) {
            messageView?.let { result.add(it) }
        }
        if (!pageData.imageAtTop) {
            pageImageView?.let { result.add(it) }
        }
        if (pageData.buttonText.isNotBlank()) {
            buttonView?.let { result.add(it) }
        }
        if (pageData.contentListData.isNotEmpty()) {
            storyListView?.let { result.add(it) }
        }
        return result
    }

    override fun render() {
        // Clearing the children first keeps a repeated render from stacking a second inflated
        // layout on top of the old one.
        removeAllViews()
        val layout = if (pageData.imageAtTop) {
            R.layout.stories_page_with_image_top
        } else {
            R.layout.stories_page_with_image_bottom
        }
        android.view.View.inflate(context, layout, this)
        pageImageView = findViewById(R.id.pageImageView)
        tagsView = findViewById(R.id.tagsView)
        titleView = findViewById(R.id.pageTitleView)
        subTitleView = findViewById(R.id.pageSubTitleView)
        messageView = findViewById(R.id.pageMessageView)
        buttonView = findViewById(R.id.pageButtonView)
        storyListView = findViewById(R.id.storyPageListView)
        gradientView = findViewById(R.id.gradientView)
        val scrollView = findViewById<androidx.core.widget.NestedScrollView>(ru.alneria.sdk.R.id.scrollView)
        val bgColor = pageData.backgroundColor
        // The rounded background is filled with the page colour, so the view's own corners match
        // the page.
        val cornerDrawable = CornerDrawable().apply {
            setFillColor(bgColor)
            invalidateSelf()
            val radius = resources.getDimensionPixelSize(R.dimen.stories_background_corner_radius)
            setCornerRadii(radius, radius)
        }
        background = cornerDrawable
        // The gradient fades from transparent to the background colour, going top to bottom.
        val colors = intArrayOf(android.graphics.Color.TRANSPARENT, bgColor)
        val drawable = android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
            colors
        ).apply {
            gradientType = android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT
            // With useLevel on, GradientDrawable draws the gradient over level/10000 of its
            // length, so 9000 limits the fade to 90 percent of the view's height.
            useLevel = true
            setLevel(9000)
        }
        gradientView?.background = drawable
        loadImage(pageData.imageUri)
        setTags(pageData.tags)
        storiesTextBinder.bindText(
                titleView,
                pageData.title,
                pageData.lightMode
        )
        // Only the bottom-image layout moves the title down: by 56dp for optional stories and 44dp
        // for mandatory ones. The value is written straight into the existing layout params.
        if(pageData.imageAtTop.not()) {
            titleView?.let {
                val margin = if(pageData.isMandatoryStory.not()) {
                    app.sheet2.SheetDimens.dpToPx(56)
                } else {
                    app.sheet2.SheetDimens.dpToPx(44)
                }
                (it.layoutParams as MarginLayoutParams).topMargin = margin
            }
        }
        val subTitle = pageData.subTitle
        val subTitleLightMode = pageData.lightMode
        subTitleView?.let {
            it.isVisible = subTitle.isNotBlank()
            it.text = subTitle
            // Light mode means a light page, so the subtitle text is black there and white
            // otherwise.
            it.color = if (subTitleLightMode) TextColor.BLACK else TextColor.WHITE
            it.applyColor()
        }
        storiesTextBinder.bindLinkText(
                messageView,
                pageData.message,
                pageData.lightMode
        )
        // The action is captured when render runs. A later setData without a new render leaves the
        // click listener firing the old action.
        val buttonAction = pageData.buttonAction
        buttonDataBinder.bindButton(
                buttonView,
                pageData.buttonText,
                pageData.lightMode
        )
        buttonView?.setOnClickListener { buttonListener(buttonAction) }
        setStoryItems(pageData.contentListData, pageData.lightMode)
    }

    /**
     * Refreshes only the image, the content list and the tags. Text, colours and the button keep
     * their values from the last render.
     */
    override fun updateContent() {
        loadImage(pageData.imageUri)
        setStoryItems(pageData.contentListData, pageData.lightMode)
        setTags(pageData.tags)
    }

    private fun loadImage(uri: android.net.Uri) {
        // For non-mandatory stories, a top image gets a 52dp top margin. Mandatory stories keep
        // the top margin from the layout.
        if(pageData.imageAtTop) {
            pageImageView?.let {
                val layoutParams = it.layoutParams as MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    if(pageData.isMandatoryStory) {
                        layoutParams.topMargin
                    } else {
                        app.sheet2.SheetDimens.dpToPx(52)
                    },
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
            }
        }
        pageImageView?.clipToOutline = true
        // On a cache hit the bitmap is shown at once and the page reports ready with true, with no
        // timeout started. On a miss the loader skips its memory cache and the timeout runs until
        // success or error cancels it.
        if (BitmapCache.getBitmap(uri.toString()) != null) {
            pageImageView?.setImageBitmap(BitmapCache.getBitmap(uri.toString()))
            onPageReadyCallback(pageData, true)
            cancelTimeout()
        } else {
            pageImageView?.let {
                it.loadBitmapInto(uri.toString(), tune = { skipMemoryCache(true) }, doOnSuccess = { bitmap ->
                    onPageReadyCallback(pageData, false)
                    cancelTimeout()
                    pageImageView?.setImageBitmap(bitmap)
                }, doOnError = {
                    post { onPageLoadingErrorCallback.invoke() }
                    cancelTimeout()
                })
            }
            startTimeout()
        }
    }

    private fun setStoryItems(contentItems: List<ContentListItem2>, lightMode: Boolean) {
        storyListView?.let { contentListView ->
            contentListView.isVisible = contentItems.isNotEmpty()
            // The visibility set just above doubles as the empty check, so an empty list is never
            // rendered.
            if (contentListView.isVisible) {
                contentListView.renderItems(contentItems, lightMode)
            }
        }
    }

    private fun setTags(tagList: List<Tag>) {
        val tagsView = tagsView ?: return
        tagsView.isVisible = tagList.isNotEmpty()
        // Old tag views are cleared first because updateContent calls this again on the same
        // tagsView, and the previous tags would otherwise remain.
        tagsView.removeAllViews()
        tagsView.setTags(tagList)
    }

    fun setData(
        pageWithImage: Page2.PageWithImage
    ) {
        // Only stores the data; nothing is redrawn until render or updateContent is called.
        this.pageData = pageWithImage
    }

    override fun isOverlay() = true
    companion object {
        private const val DEFAULT_STYLE: Int = 0
    }
}
