package app.tariff2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HeaderSelectionScrollListener(
  val fragment: TariffsFragment,
  val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {
   /**
    * Header is selected whenever the first completely visible item is not item 0, rechecked on
    * every scroll.
    */
   override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.screenHeaderView.setSelected(layoutManager.findFirstCompletelyVisibleItemPosition() != 0)
    }
}
