package holders

import addressselector.search.SearchEventHandler
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView
import ru.zennomex.driver.R
import text2.StyledTextView

/**
 * A found address in the search results: title, landmark and distance. SearchResultAdapter binds
 * it and hands a click to [listener].
 */
class AddressViewHolder(
    parent: ViewGroup,
    val listener: SearchEventHandler
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.address_search_item)) {

    val titleView: StyledTextView = itemView.findViewById(R.id.searchItemTitleView)
    val subtitleView: StyledTextView = itemView.findViewById(R.id.searchItemSubtitleView)
    val distanceView: StyledTextView = itemView.findViewById(R.id.searchItemDistanceView)
}
