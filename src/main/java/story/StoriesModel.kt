package story

/**
 * Either a list of stories to show or a trigger selecting a single story.
 */
sealed class StoriesModel {

    data class ShowStoriesModelData(
        val hasMandatoryStory: Boolean,
        val stories: List<StoryItem>
    ) : StoriesModel()

    data class ShowStoryByTriggerData(
        val trigger: String,
    ) : StoriesModel()
}
