/*
 * Gives the fragment's two-column grid the width of each item. Services take both spans and so
 * fill a row. Every other item takes one span, so tariffs sit in pairs.
 */
package app.tariff2

import androidx.recyclerview.widget.GridLayoutManager
import app.model2.ServiceModel

class TariffSpanSizeLookup(
    private val fragment: TariffsFragment
) : GridLayoutManager.SpanSizeLookup() {
    companion object {
        private const val SPAN_SIZE_2_BLOCK = 2
        private const val SPAN_SIZE_1_BLOCK = 1
    }

    /**
     * Reads the adapter's current list directly, so the position must be valid for the list the
     * adapter holds during layout.
     */
    override fun getSpanSize(position: Int): Int {
        // service_item block
        return if (fragment.adapter.currentList[position] is ServiceModel) {
            SPAN_SIZE_2_BLOCK
        } else {
            // this is tariff-block
            SPAN_SIZE_1_BLOCK
        }
    }

}
