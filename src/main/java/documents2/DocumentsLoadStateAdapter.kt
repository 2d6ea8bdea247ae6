/*
 * Footer for the paged documents list that shows a loading row while the next page loads, with a
 * bottom margin set by the list's SignState.
 */
package documents2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.documents.SignState
import dimens.dpToPx
import ru.zennomex.driver.R

class DocumentsLoadStateAdapter :
    LoadStateAdapter<DocumentsLoadStateAdapter.LoadingViewHolder>() {

    /**
     * Read at each bind, so a change shows only after the footer is bound again.
     */
    var listItemState: SignState = SignState.TO_SIGN

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) {
        holder.setItemState(listItemState)
        // LoadStateAdapter also shows an item for an Error state by default; here that row is
        // bound but hidden.
        holder.itemView.isVisible = loadState is LoadState.Loading
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.documents_list_loading_item, parent, false)
            .run(::LoadingViewHolder)

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setItemState(currentListItemState: SignState) {
            // TO_SIGN leaves 128 dp below the row, and any other state leaves 40 dp.
            val marginBottom = if (currentListItemState == SignState.TO_SIGN) 128 else 40
            val params = itemView.layoutParams as MarginLayoutParams
            params.bottomMargin = marginBottom.dpToPx()
            itemView.layoutParams = params
        }
    }
}
