/*
 * Commands for the stories screen: show a list of stories, or show one chosen by a trigger.
 */
package story

sealed class StoriesModel {

    internal data class ShowStoriesData(
        val hasMandatoryStory: Boolean,
        val stories: List<StoryModel>
    ) : StoriesModel()

    data class ShowStoryByTriggerData(
        val trigger: String,
    ) : StoriesModel()
}
