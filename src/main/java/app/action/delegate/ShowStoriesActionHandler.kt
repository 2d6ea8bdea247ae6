package app.action.delegate

import actions.ShowStoriesHandler
import analytics4.Tracker
import app.pipeline2.ItemHandler
import lj.a_2
import tj.e_2

class ShowStoriesActionHandler(
    private val tracker: Tracker,
    private val itemHandler: ItemHandler,
) : ShowStoriesHandler {

    /**
     * Nothing is shown here; the tracker is handed to itemHandler inside the e_2 block.
     */
    override fun showStories(): a_2 = e_2 {
        itemHandler.handle(tracker)
    }
}
