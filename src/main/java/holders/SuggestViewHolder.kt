package holders

import addressselector.search.SearchEventHandler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView
import ru.zennomex.driver.R
import text2.StyledTextView

/**
 * A search suggestion: its title only. SearchResultAdapter binds it and hands a click to [listener].
 */
class SuggestViewHolder(
    parent: ViewGroup,
    val listener: SearchEventHandler
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.address_search_item)) {

    val titleView: StyledTextView = itemView.findViewById(R.id.searchItemTitleView)

    init {
        itemView.findViewById<View>(R.id.searchItemSubtitleView).visibility = View.GONE
        itemView.findViewById<View>(R.id.searchItemDistanceView).visibility = View.GONE
    }
}
