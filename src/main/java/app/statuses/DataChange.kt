package app.statuses

import statusinfo.StatusInfoData

/**
 * An add, a removal, or a replacement of one StatusInfoData item.
 */
sealed class DataChange {
    data class Add(val data: StatusInfoData): DataChange()
    data class Remove(val data: StatusInfoData): DataChange()
    /**
     * Replace carries both values, so the old one is still there after the swap.
     */
    data class Replace(val oldData: StatusInfoData, val newData: StatusInfoData): DataChange()
}
