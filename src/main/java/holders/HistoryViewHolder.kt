package holders

import addressselector.search.SearchEventHandler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView
import ru.zennomex.driver.R
import text2.StyledTextView

/**
 * An address from the search history: title and landmark, no distance. SearchResultAdapter binds
 * it and hands a click to [listener].
 */
class HistoryViewHolder(
    parent: ViewGroup,
    val listener: SearchEventHandler
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.address_search_item)) {

    val titleView: StyledTextView = itemView.findViewById(R.id.searchItemTitleView)
    val subtitleView: StyledTextView = itemView.findViewById(R.id.searchItemSubtitleView)

    init {
        itemView.findViewById<View>(R.id.searchItemDistanceView).visibility = View.GONE
    }
}
