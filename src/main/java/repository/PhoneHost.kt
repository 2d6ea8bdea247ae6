package repository

import app.map.demand.DispatchingMapper
import app.messages.usecase.CapturedArgMapper
import app.network.api.StoriesApi
import delegation.DelegatingProviderContract
import app.stories.StoriesRepository
import app.stories.mapping.StoriesMapper
import imageload.ImageLoader
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import lj.a_2
import lj.w_2
import ru.zennomex.api.v3.model.Stories
import story.StoryModel
import story.TriggerType

/**
 * The driver's stories from the stories API (di20.AppComponent builds it through ServiceFactory
 * kind 11 and hands it as both StoriesRepository and PhoneRepository). The list waits for the first
 * page's image of the first story (DispatchingMapper kind 19); a story shown by a trigger waits for
 * its first page's image, then goes to storyRepository (CapturedArgMapper kind 7).
 */
class PhoneHost(
    @JvmField val storyRepository: DelegatingProviderContract,
    @JvmField val imageLoader: ImageLoader,
    private val storiesApi: StoriesApi,
    private val storiesMapper: StoriesMapper
) : StoriesRepository, PhoneRepository {

    override fun getStories(): w_2<List<StoryModel>> =
        storiesApi.getStories().E()
            .l(DispatchingMapper(this) as Function<Stories, SingleSource<Stories>>)
            .q { storiesMapper.mapStories(it) }

    /**
     * The API's one story is a trigger's (stories/trigger/{name}): the stories screen loads its trigger's story through
     * this (StoryDetailsProvider).
     */
    override fun getStory(storyId: String): w_2<StoryModel> =
        storiesApi.getStory(storyId).E().q { storiesMapper.mapStory(it) }

    override fun markStoryAsRead(storyId: Long): a_2 =
        a_2.of(storiesApi.confirmStoryShow(storyId.toInt()).ignoreElements())

    override fun showStory(trigger: TriggerType): a_2 =
        storiesApi.getStory(trigger.trigger).o0 { story ->
            imageLoader.load(story.pages.first().imageUrl)
                .m(CapturedArgMapper(this, story) as Function<Any, CompletableSource>)
        }
}
