package stories

/**
 * Shows the stories screen (the bind instruction). The host's component hands it to the
 * registration chat; BindActionHandler calls it inside its completable.
 */
interface ShowStoriesUseCase {
    fun showStories()
}
