/*
 * Shows order filter items in a list where each item is either a section title or a tappable
 * filter, chosen by its value. Title rows only bind item state. Filter rows also get a click
 * listener that reports the item to the constructor callback and then flips its visibility flag.
 * Diffing treats items with the same label as the same row and redraws them when the value
 * changes.
 */
package app.orderfilter

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBindingBase
import app.binding.TextBindingBase
import app.ui.binding2.BindingListAdapter
import logging.Logger
import orderfilter2.OrderFilterItem
import ru.zennomex.driver.R

internal class OrderFiltersAdapter(
    private val onFilterClick: (OrderFilterItem) -> Unit,
) : BindingListAdapter<OrderFilterItem>() {

  override fun areItemsTheSame(oldItem: OrderFilterItem, newItem: OrderFilterItem): Boolean {
    return oldItem.label == newItem.label
  }

  override fun areContentsTheSame(oldItem: OrderFilterItem, newItem: OrderFilterItem): Boolean {
    return oldItem.value == newItem.value
  }

  /**
   * A null or empty value marks a title row, and any other value is a selectable filter. The enum
   * ordinal is the view type, which onCreateViewHolder maps back to the enum.
   */
  override fun getItemViewType(position: Int): Int {
    val item = listDiffer.currentList[position]
    return when (item.value) {
      null, "" -> FilterViewType.FILTER_TITLE.ordinal
      else -> FilterViewType.FILTER_ITEM.ordinal
    }
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): RecyclerView.ViewHolder {
    val itemType = FilterViewType.values()[viewType]
    return when (itemType) {
      FilterViewType.FILTER_TITLE -> FilterTitleViewHolder(
          parent = parent,
          layoutId = R.layout.list_item_order_filter_title
      )
      FilterViewType.FILTER_ITEM -> FilterItemViewHolder(
          parent = parent,
          layoutId = R.layout.list_item_order_filter
      )
      else -> throw IllegalStateException("Unhandled view type $itemType")
    }
  }

  private inner class FilterTitleViewHolder(
      parent: ViewGroup,
      @LayoutRes layoutId: Int
  ) : BindingViewHolder<OrderFilterItem, ViewDataBinding>(parent, layoutId) {

    override fun bindItem(item: OrderFilterItem) {
      super.bindItem(item)
      (binding as TextBindingBase).setItemState(item)
    }
  }

  private inner class FilterItemViewHolder(
      parent: ViewGroup,
      @LayoutRes layoutId: Int
  ) : BindingViewHolder<OrderFilterItem, ViewDataBinding>(parent, layoutId) {

    /**
     * The listener is set once when the holder is made, and it gets the item through its argument
     * rather than a captured field.
     */
    init {
      (binding as ImageTextBindingBase).setItemActions(/* action = */ OrderFilterSelectListener { filter ->
        Logger.d("orderFilterItem isSelected: ${filter.visibilityLiveData.value}")
        // The callback runs before the toggle, so it sees the flag's previous value. The flag must
        // be non-null or the toggle throws.
        this@OrderFiltersAdapter.onFilterClick(filter)
        filter.visibilityLiveData.value = !filter.visibilityLiveData.value!!
      })
    }

    override fun bindItem(item: OrderFilterItem) {
      super.bindItem(item)
      (binding as ImageTextBindingBase).setItemState(item)
    }
  }

  private enum class FilterViewType {
    FILTER_TITLE,
    FILTER_ITEM
  }
}
