package pages

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import stories.page.DummyStoriesPageView
import stories.page.StoriesPageView
import stories.page.StoriesPageView2
import stories.page.StoriesPageView3
import stories.page.StoryPageView
import stories.page.StoryPageWithImageView
import story.Page2

/**
 * Builds the view of one story page for its layout. Every call makes a new view holding the
 * page's data (and, for video pages, the shared video cache); StoriesView renders and releases it.
 * [id] only tells factories apart; no page depends on it.
 */
class PageFactory(private val id: Int) {

    fun createDummyPage(context: Context, data: Page2.DummyPage) =
        DummyStoriesPageView(context).apply { setData(data) }

    fun createImagePage(context: Context, data: Page2.PageWithImage) =
        StoryPageWithImageView(context).apply { setData(data) }

    fun createImageOnBackgroundPage(context: Context, data: Page2.PageWithImageOnBackground) =
        StoriesPageView(context).apply { setData(data) }

    fun createPreviewVideoPage(context: Context, data: Page2.PageWithPreviewVideo, cache: Cache) =
        StoriesPageView2(context, null).apply { pageData = data; this.cache = cache }

    fun createVideoPage(context: Context, data: Page2.PageWithVideo, cache: Cache) =
        StoriesPageView3(context).apply { pageData = data; this.cache = cache }

    fun createVideoOnBackgroundPage(context: Context, data: Page2.PageWithVideoOnBackground, cache: Cache) =
        StoryPageView(context).apply { pageData = data; this.cache = cache }
}
