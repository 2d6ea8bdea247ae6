package actions

import lj.a_2

/**
 * Shows the stories screen when a registration chat action asks for it.
 * app.action.delegate.ShowStoriesActionHandler implements it.
 */
interface ShowStoriesHandler {

    fun showStories(): a_2
}
