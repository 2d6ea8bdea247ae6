/*
 * Reacts to paging load states of the documents adapter. When the source refresh has finished and
 * the adapter holds no items, it shows the empty stub with the text for the selected tab. Whenever
 * a load direction has failed, it passes that error to the view model's error handler.
 */
package app.documents2

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import documents.list.DocumentsErrorMessageProvider
import documents2.DocumentsListAdapter
import ru.zennomex.driver.R

class PagingStateObserver(
    private val documentsAdapter: DocumentsListAdapter,
    private val fragment: DocumentsListFragment
) : (CombinedLoadStates) -> Unit {

    override fun invoke(paging: CombinedLoadStates) {
        val isNotLoading: Boolean = paging.source.refresh is LoadState.NotLoading
        // The stub is shown only for tab 0 or 1; a null index, as after the tabs are cleared on
        // view destruction, skips it. On tab 0 the sign-all button is hidden and tab 0's
        // notification dot is cleared.
        if (isNotLoading && documentsAdapter.itemCount < 1) {
            val selectedPosition: Int? = fragment.pagerTabs?.getSelectedPageIndex()
            when (selectedPosition) {
                0 -> {
                    fragment.pagerTabs?.visibility = View.VISIBLE
                    fragment.signAllButton?.visibility = View.GONE
                    fragment.stubLayout?.visibility = View.VISIBLE
                    fragment.stubTextView?.setText(R.string.documents_list_no_docs_to_sign)
                    fragment.pagerTabs?.setNotificationDotVisible(0, false)
                }

                1 -> {
                    fragment.pagerTabs?.visibility = View.VISIBLE
                    fragment.stubLayout?.visibility = View.VISIBLE
                    fragment.stubTextView?.setText(R.string.documents_list_no_signed_docs)
                }
            }
        }

        // Errors are checked in the order prepend, append, refresh, and only the first one found
        // is reported per call; when append and refresh have both failed, the append error is
        // handled.
        val errorState: LoadState.Error? = paging.prepend as? LoadState.Error
            ?: paging.append as? LoadState.Error
            ?: paging.refresh as? LoadState.Error

        errorState?.let {
            fragment.getViewModel().errorHandler.handleError(it.error, DocumentsErrorMessageProvider(fragment.getViewModel()))
        }
    }
}
