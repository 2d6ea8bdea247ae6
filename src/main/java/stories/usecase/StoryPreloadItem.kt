package stories.usecase

/**
 * The image urls to preload for one story page.
 */
data class StoryPreloadItem(val storyId: Long, val imageUrls: List<String>)
