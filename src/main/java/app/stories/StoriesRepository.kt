package app.stories

import lj.a_2
import lj.w_2
import story.StoryModel

/**
 * The driver's stories: the list, one story by id, and marking a story as read.
 */
interface StoriesRepository {

    fun getStories(): w_2<List<StoryModel>>

    fun getStory(storyId: String): w_2<StoryModel>

    fun markStoryAsRead(storyId: Long): a_2
}
