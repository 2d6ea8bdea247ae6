/*
 * Turns row clicks into AddressSearchView events on viewModel.events, each carrying click
 * statistics built from the tracker's lastEvent. Every click adds one to actionsCount, records the
 * clicked row's 1-based position among search items and resolves the shown time through the
 * tracker. A suggest click writes the suggest title into the input with pendingUpdate raised, so
 * SearchTextWatcher skips that one change, and keeps the new stats as lastEvent. An address click
 * resets the tracker instead.
 */
package addressselector.search

import app.address.search.AddressItem
import robot.analytics.ShownTimeTracker

class SearchEventProcessor(
    private val viewModel: AddressSearchView
) : SearchEventHandler {

    override fun handle(event: SearchEvent) {
        when (event) {
            is SearchEvent.AddressClicked -> {
                val address = event.address
                val tracker = viewModel.timeProvider
                // If the address is not in the current list, this is -1, so the position recorded
                // below becomes 0.
                val position = findItemIndex(address)
                val stats = tracker.lastEvent
                // The copy arguments are positional: with actionsCount 2 and index 0 the click
                // stats carry 3 actions and position 1.
                val clickStats = stats.copy(stats.actionsCount + 1, position + 1, tracker.resolveShownAt(stats))
                // Picking an address ends the search session
                tracker.lastEvent = ShownTimeTracker.DEFAULT
                // Cleared together with lastEvent so the next session starts with no captured
                // time.
                tracker.timeCaptured = false
                viewModel.events.accept(
                    AddressSearchView.AddressSearchEvent.AddressClicked(
                        address,
                        clickStats
                    )
                )
            }
            is SearchEvent.SuggestClicked -> {
                val text = event.suggest.title

                // Must be raised before setText, because the watcher reads and clears it on the
                // text change that setText triggers.
                viewModel.pendingUpdate = true
                viewModel.headerView.inputView.setText(text)

                val suggest = event.suggest
                val tracker = viewModel.timeProvider
                val position = findItemIndex(suggest)
                val stats = tracker.lastEvent
                val clickStats = stats.copy(stats.actionsCount + 1, position + 1, tracker.resolveShownAt(stats))
                // Unlike an address click, the stats are kept, so later edits and clicks keep
                // counting from here.
                tracker.lastEvent = clickStats
                viewModel.events.accept(
                    AddressSearchView.AddressSearchEvent.SuggestClicked(
                        suggest,
                        clickStats
                    )
                )
            }
        }
    }

    /**
     * Returns the index of the first Search item whose result id matches, or -1 when none does.
     * Every Item subtype is a Search, so this equals the adapter position.
     */
    fun findItemIndex(searchResult: AddressItem): Int {
        return viewModel.resultsAdapter.currentList
            .filterIsInstance<SearchResultAdapter.Item.Search>()
            .indexOfFirst { it.searchResult.id == searchResult.id }
    }
}
