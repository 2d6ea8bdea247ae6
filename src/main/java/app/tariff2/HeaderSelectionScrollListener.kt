package app.tariff2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HeaderSelectionScrollListener(
  val fragment: TariffsFragment,
  val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {
   /**
    * Header is selected whenever layoutManager.g1() is not 0, rechecked on every b call.
    */
   override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.screenHeaderView.setSelected(layoutManager.g1() != 0)
    }
}
