package app.ui.fill

import addressselector.search.SearchEvent
import android.view.View
import app.address.search.AddressItem
import holders.AddressViewHolder
import holders.HistoryViewHolder
import holders.SuggestViewHolder

/**
 * A click listener over a pair: a selector button and the listener set on it (the click goes on to
 * that listener, if any, which decides on the button's activated state), or a search result row's
 * holder and its item (the click goes to the holder's handler as a SearchEvent).
 */
class PairClickListener private constructor(private val click: () -> Unit) : View.OnClickListener {

    constructor(button: View, listener: View.OnClickListener?) : this({ listener?.onClick(button) })

    constructor(holder: SuggestViewHolder, suggest: AddressItem.Suggest) :
        this({ holder.listener.handle(SearchEvent.SuggestClicked(suggest)) })

    constructor(holder: AddressViewHolder, address: AddressItem.Address) :
        this({ holder.listener.handle(SearchEvent.AddressClicked(address)) })

    constructor(holder: HistoryViewHolder, address: AddressItem.Address) :
        this({ holder.listener.handle(SearchEvent.AddressClicked(address)) })

    override fun onClick(view: View) {
        click()
    }
}
