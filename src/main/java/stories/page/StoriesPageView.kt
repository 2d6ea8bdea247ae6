/*
 * Renders a story page whose image fills the background, with tags, title, subtitle, description,
 * button and content list laid over it. setData must run before render, updateContent or
 * getVisibleViews, because each reads the lateinit pageData. render inflates one of two layouts
 * and binds every child. updateContent only refreshes the image, tags and content list on the
 * views from the last render. Image loading reports readiness or failure through the base class
 * callbacks and cancels the timeout that is started for network loads.
 */
package stories.page

import android.content.Context
import android.graphics.Outline
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.factory.BitmapCache
import app.imageloading.loadBitmapInto
import app.sheet2.SheetDimens
import app.ui.fill.ButtonView
import map.widget.ClickDispatcher
import model.Tag
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.stories.presentation.ui.ContentListView
import ru.zennomex.driver.wilhelm.design.system.badges.tag.TagListView
import ru.zennomex.driver.wilhelm.design.system.text.TextColor
import story.ContentListItem2
import story.Page2
import text2.StyledTextView

class StoriesPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStoriesView(context, attrs, defStyleAttr) {

    private lateinit var tagListView: TagListView
    private lateinit var titleTextView: StyledTextView
    private lateinit var subtitleTextView: StyledTextView
    private lateinit var descriptionTextView: StyledTextView
    private lateinit var pageImageView: ImageView
    private lateinit var buttonView: ButtonView
    private lateinit var contentListView: ContentListView

    private var textColor: TextColor = TextColor.BLACK
    private lateinit var pageData: Page2.PageWithImageOnBackground

    /**
     * Each read builds a new provider. The rectangle extends past the bottom edge by one radius,
     * so the lower rounded corners fall outside the view and clipping shows only the top ones. For
     * example, a height of 800 and a radius of 24 give a bottom of 824.
     */
    private val roundCornerOutlineProvider: ViewOutlineProvider
        get() = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = resources
                    .getDimensionPixelSize(R.dimen.stories_background_corner_radius)
                    .toFloat()

                outline.setRoundRect(
                    /* left = */ 0,
                    /* top = */ 0,
                    /* right = */ view.width,
                    /* bottom = */  (view.height + radius).toInt(),
                    /* radius = */ radius
                )
            }
        }

    /**
     * The list is built from pageData, not from the views' actual visibility. A whitespace-only
     * string counts as absent.
     */
    override fun getVisibleViews(): List<View> = mutableListOf<View>().apply {
        if (pageData.tags.isNotEmpty()) {
            add(tagListView)
        }
        if (!pageData.title.isBlank()) {
            add(titleTextView)
        }
        if (!pageData.subtitle.isBlank()) {
            add(subtitleTextView)
        }
        if (!pageData.description.isBlank()) {
            add(descriptionTextView)
        }
        if (!pageData.buttonText.isBlank()) {
            add(buttonView)
        }
        if (pageData.contentListData.isNotEmpty()) {
            add(contentListView)
        }
    }

    override fun render() {
        // Light mode uses black text and dark mode uses white.
        textColor = if (pageData.lightMode) TextColor.BLACK else TextColor.WHITE
        // Old children are cleared before inflating, so calling render again does not stack
        // layouts. The lateinit fields below are then re-pointed at the new children.
        removeAllViews()

        val layoutRes =
            if (pageData.textContentAtTop) R.layout.stories_page_image_background_content_top
            else R.layout.stories_page_image_background_content_bottom

        inflate(context, layoutRes, this)

        tagListView = findViewById(R.id.tagListView)
        titleTextView = findViewById(R.id.titleTextView)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        descriptionTextView = findViewById(R.id.descriptionTextView)
        pageImageView = findViewById(R.id.backgroundImageView)
        buttonView = findViewById(R.id.buttonView)
        contentListView = findViewById(R.id.contentListView)

        // tags
        bindTags(pageData.tags)

        // title
        storiesTextBinder.bindText(
            titleTextView,
            pageData.title,
            pageData.lightMode
        )

        // Only a top-aligned layout with its tag row hidden gets this. The title's own margin
        // object is changed: 44dp on mandatory stories, 56dp otherwise, converted to pixels.
        if (pageData.textContentAtTop) {
            if (tagListView.visibility != VISIBLE) {
                val layoutParams: ViewGroup.MarginLayoutParams =
                    titleTextView.layoutParams as ViewGroup.MarginLayoutParams

                val topMarginDp = if (pageData.isMandatoryStory) 44 else 56
                layoutParams.topMargin = SheetDimens.dpToPx(topMarginDp)
            }
        }

        // subtitle
        val subtitleTextData = pageData.subtitle
        subtitleTextView.visibility =
            if (subtitleTextData.isBlank()) {
                GONE
            } else {
                VISIBLE
            }
        subtitleTextView.text = subtitleTextData
        subtitleTextView.color = textColor
        subtitleTextView.applyColor()

        // description
        storiesTextBinder.bindLinkText(
            descriptionTextView,
            pageData.description,
            pageData.lightMode
        )

        // button
        buttonDataBinder.bindButton(buttonView, pageData.buttonText, pageData.lightMode)

        buttonView.setOnClickListener(
            ClickDispatcher(
                storiesPageView = this,
                buttonAction = pageData.buttonAction
            )
        )

        // This reads the visibility that the button binder just set. When the button is gone, the
        // description takes the page bottom margin instead.
        if (buttonView.visibility == GONE) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                descriptionTextView.layoutParams as ViewGroup.MarginLayoutParams

            layoutParams.bottomMargin =
                buttonView
                    .resources
                    .getDimensionPixelSize(
                        R.dimen.stories_page_bottom_margin
                    )
            descriptionTextView.layoutParams = layoutParams
        }

        // caption list
        bindContentList(pageData.contentListData, pageData.lightMode)

        loadPageImage(pageData.imageUri)
    }

    override fun updateContent() {
        loadPageImage(pageData.imageUri)
        bindTags(pageData.tags)
        bindContentList(data = pageData.contentListData, isLight = pageData.lightMode)
    }

    /**
     * On a cache hit the bitmap is shown at once and the ready callback gets true. On a miss the
     * image loads with a center crop and the timeout is started. Success reports false and then
     * shows the bitmap. An error posts the error callback to the view's queue. Both outcomes
     * cancel the timeout.
     */
    private fun loadPageImage(imageUri: Uri) {
        val url = imageUri.toString()
        pageImageView.outlineProvider = roundCornerOutlineProvider
        pageImageView.clipToOutline = true

        // use the cached bitmap if there is one, otherwise load it
        val cachedBitmap = BitmapCache.getBitmap(url)
        if (cachedBitmap != null) {
            pageImageView.setImageBitmap(cachedBitmap)
            // true marks a bitmap that came from the cache.
            onPageReadyCallback.invoke(pageData, true)
            cancelTimeout()
        } else {
            pageImageView.loadBitmapInto(
                model = url,
                tune = { centerCrop() },
                doOnSuccess = { bitmap ->
                    onPageReadyCallback.invoke(pageData, false)
                    cancelTimeout()
                    pageImageView.setImageBitmap(bitmap)
                },
                doOnError = {
                    post {
                        onPageLoadingErrorCallback.invoke()
                    }
                    cancelTimeout()
                }
            )
            startTimeout()
        }

    }

    private fun bindContentList(data: List<ContentListItem2>, isLight: Boolean) {
        // Items are rendered only when the list is non-empty, so an empty list just hides the
        // view.
        contentListView.visibility = if (data.isEmpty()) GONE else VISIBLE
        if (contentListView.visibility == VISIBLE) {
            contentListView.renderItems(data, isLight)
        }
    }

    private fun bindTags(
        data: List<Tag>
    ) {
        // setTags still runs when the list is empty, after the row has been hidden.
        tagListView.visibility = if (data.isEmpty()) GONE else VISIBLE
        tagListView.setTags(data)
    }

    override fun isOverlay(): Boolean = false

    /**
     * This only stores the data. render or updateContent must be called afterwards for anything to
     * change on screen.
     */
    fun setData(data: Page2.PageWithImageOnBackground) {
        this.pageData = data
    }

    private companion object {
        const val INITIAL_INDEX = 0
    }
}
