/*
 * Sets spacing for the two-column tariff grid. Tariff cells get a 16dp outer margin and a 6dp
 * inner margin, chosen by column. Services get 16dp on both sides, extra space above the first
 * service that follows a tariff, and extra space below the last item.
 */
package app.tariff2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.ServiceModel
import app.model2.TariffModel
import app.sheet2.SheetDimens

class TariffItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)

        val adapter = parent.adapter

        // A view with no adapter position yet, or a list from another adapter, gets no offsets.
        if (adapter !is TariffsAdapter || position == RecyclerView.NO_POSITION) {
            return
        }

        val item = adapter.currentList[position]
        if (item is TariffModel) {
            // The column comes from position parity, which matches the grid only while tariffs
            // start at index 0 ahead of services. For example, position 3 is a right cell and gets
            // 6dp left and 16dp right.
            if (position % 2 == 0) {
                outRect.left = SheetDimens.dpToPx(16)
                outRect.right = SheetDimens.dpToPx(6)
            } else {
                outRect.left = SheetDimens.dpToPx(6)
                outRect.right = SheetDimens.dpToPx(16)
            }
            // Positions 0 and 1 form the first row and get 16dp on top; later rows get 12dp.
            if (position > 1) {
                outRect.top = SheetDimens.dpToPx(12)
            } else {
                outRect.top = SheetDimens.dpToPx(16)
            }
        } else if (item is ServiceModel) {
            outRect.left = SheetDimens.dpToPx(16)
            outRect.right = SheetDimens.dpToPx(16)
            // At position 0 getOrNull gives null, which takes the 12dp branch.
            val previousElement = adapter.currentList.getOrNull(position - 1)
            if (previousElement is TariffModel) {
                outRect.top = SheetDimens.dpToPx(40)
            } else {
                outRect.top = SheetDimens.dpToPx(12)
            }
            // Bottom space is added only when a service is the final item; a trailing tariff gets
            // none.
            if (adapter.currentList.lastIndex == position) {
                outRect.bottom = SheetDimens.dpToPx(40)
            }
        }
    }
}
