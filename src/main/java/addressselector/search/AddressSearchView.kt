/*
 * Drives the address search panel. States passed to updateState are skipped when equal to the last
 * one and cached. While searchLayout is visible, a state is rendered by showing exactly one of
 * four content views and, for history or results, feeding rows to resultsAdapter. The header's
 * search input is watched by a SearchTextWatcher wrapped in a TextChangedWatcher, and the adapter
 * gets a SearchEventProcessor; both are given this view, and events carries AddressSearchEvent
 * values for the host to observe. Hiding the panel through setContentVisibility empties the input,
 * and showing it again re-renders the cached state.
 */
package addressselector.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.search.AddressItem
import app.address.search.SearchAddressState
import app.address.search.SearchAddressState.SearchState
import app.livedata.SingleEventLiveData
import app.orderdetails.TextChangedWatcher
import org.threeten.bp.Instant
import robot.analytics.SearchAnalytic
import robot.analytics.ShownTimeTracker
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import text2.StyledTextView

class AddressSearchView(view: View) {

    val events = SingleEventLiveData<AddressSearchEvent>()

    val resultsAdapter = SearchResultAdapter(SearchEventProcessor(this))

    @JvmField val resultList: RecyclerView = view.findViewById(R.id.searchResultRecyclerView)
    val headerView: ScreenHeaderView = view.findViewById(R.id.screenHeaderView)
    val searchLayout: View = view.findViewById(R.id.searchLayout)
    private val selectAddressText: View = view.findViewById(R.id.selectAddressTextView)
    private val searchProgress: View = view.findViewById(R.id.searchResultProgressBar)
    private val emptyText: StyledTextView? = view.findViewById(R.id.searchResultEmptyTextView)

    val timeProvider = ShownTimeTracker { Instant.now() }

    var pendingUpdate = false
    /**
     * Holds the last state passed to updateState, even while the panel is hidden, so
     * setContentVisibility(VISIBLE) can render it later; it is null until the first update.
     */
    private var lastState: SearchAddressState? = null

    init {
        // The list starts GONE and only showOnly ever makes it visible; later hides set it to
        // INVISIBLE instead.
        resultList.visibility = View.GONE
        resultList.setNestedScrollingEnabled(true)
        resultList.layoutManager = LinearLayoutManager(resultList.context)
        resultList.adapter = resultsAdapter
        // With no item animator, list changes appear without change animations.
        resultList.itemAnimator = null

        headerView.inputView.searchInput.addTextChangedListener(
            TextChangedWatcher(
                SearchTextWatcher(
                    this
                )
            )
        )
    }

    fun updateState(searchAddressState: SearchAddressState) {
        // A state equal to the cached one returns here, so a repeated emission does not resubmit
        // the list or flicker the views.
        if (lastState == searchAddressState) return
        lastState = searchAddressState
        // While hidden, a state is only cached: if Loading and then Complete arrive while hidden,
        // only Complete is drawn once the layout is shown.
        if (searchLayout.visibility != View.VISIBLE) return
        renderState(searchAddressState)
    }

    fun setContentVisibility(visibility: Int) {

        searchLayout.visibility = visibility

        when (visibility) {
            View.VISIBLE -> {
                lastState?.let { renderState(it) }
            }
            else -> {
                // Hiding drops focus and empties the query, so the input is blank when the panel
                // is shown again.
                headerView.inputView.searchInput.clearFocus()
                headerView.inputView.searchInput.text?.clear()
            }
        }
    }

    private fun renderState(state: SearchAddressState) {
        when (state.state) {
            SearchState.Idle -> {
                // An Idle state with no history shows the select-address prompt; otherwise each
                // history entry becomes a History row.
                if (state.addressHistory.isEmpty()) {
                    showOnly(selectAddressText)
                } else {
                    // showOnly(resultList) is handed to submitList as a callback instead of being
                    // called directly, so the list is revealed only when the adapter runs that
                    // callback.
                    resultsAdapter.submitList(
                        state.addressHistory.map { item ->
                            SearchResultAdapter.Item.Search.History(item)
                        },
                        Runnable { showOnly(resultList) },
                    )
                }
            }

            SearchState.Loading -> {
                showOnly(searchProgress)
            }

            is SearchState.Complete -> {
                val result = state.state as SearchState.Complete
                // An empty result list and a Failed search both show emptyText; if that view is
                // absent from the layout, showOnly returns early and the previous content view
                // stays on screen.
                if (result.searchResultList.isEmpty()) {
                    showOnly(emptyText)
                } else {
                    // Each AddressItem becomes the matching Search row. The when has no else
                    // branch, so it must cover Address and Suggest exhaustively.
                    resultsAdapter.submitList(
                        result.searchResultList.map { searchItem ->
                            when (searchItem) {
                                is AddressItem.Address -> SearchResultAdapter.Item.Search.Address(searchItem)
                                is AddressItem.Suggest -> SearchResultAdapter.Item.Search.Suggest(searchItem)
                            }
                        },
                        Runnable { showOnly(resultList) },
                    )
                }
            }

            SearchState.Failed -> {
                showOnly(emptyText)
            }
        }
    }

    // Shows the given view and hides the other content views
    fun showOnly(view: View?) {
        // A null target (emptyText missing) does nothing, rather than hiding every view.
        if (view == null) return
        // The other views become INVISIBLE, not GONE, so they keep their layout space; a null
        // emptyText is skipped by the safe call.
        listOf(
            selectAddressText,
            searchProgress,
            resultList,
            emptyText,
        ).forEach { v ->
            v?.visibility = if (v == view) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * These are the actions the search panel reports through events; AddressSelectorFragment maps
     * each one to a SearchAddressEvent.
     */
    sealed class AddressSearchEvent {

        data class TextChanged(val text: String) : AddressSearchEvent()

        data class SuggestClicked(
            val suggest: AddressItem.Suggest,
            val analytic: SearchAnalytic,
        ) : AddressSearchEvent()

        data class AddressClicked(
            val address: AddressItem.Address,
            val analytic: SearchAnalytic,
        ) : AddressSearchEvent()
    }
}
