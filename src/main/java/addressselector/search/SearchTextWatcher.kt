/*
 * Text-change callback for the search input that counts each user edit in the tracker's stats and
 * sends a TextChanged event with the new text. After a suggest click, the single change caused by
 * SearchEventProcessor setting the text is skipped.
 */
package addressselector.search

class SearchTextWatcher(private val viewModel: AddressSearchView) : (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(
        sequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (sequence == null) return

        // The text set after picking a suggest is not a user edit
        if (viewModel.pendingUpdate) {
            // Cleared here so only that one programmatic change is skipped.
            viewModel.pendingUpdate = false
        } else {
            val tracker = viewModel.timeProvider
            val stats = tracker.lastEvent
            // Position stays as it was; only actionsCount and the shown time are updated.
            tracker.lastEvent = stats.copy(stats.actionsCount + 1, stats.position, tracker.resolveShownAt(stats))
            viewModel.events.accept(AddressSearchView.AddressSearchEvent.TextChanged(sequence.toString()))
        }
    }
}
