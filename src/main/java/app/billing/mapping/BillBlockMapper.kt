/*
 * Converts one bill block from the API model into a BillItem, or a nullable list of blocks into a
 * list; BillInfoMapper uses both for the block lists in bill details.
 */
package app.billing.mapping

import bill.model.BillItem
import bill.model.BillItemType
import ru.zennomex.driver.api.data.taximeter.GetBillInfoBlockItem
import ru.zennomex.driver.type.GetBillBlockItemType

/*
 * Маппер блоков по биллингу
 */

fun mapBlockItem(blockItem: GetBillInfoBlockItem): BillItem {
    // Types map one to one by name, and a null type stays null instead of failing.
    val billBlockItemType = when (blockItem.getBillBlockItemType) {
        GetBillBlockItemType.WAIT_TIME -> BillItemType.WAIT_TIME
        GetBillBlockItemType.PRICE -> BillItemType.PRICE
        GetBillBlockItemType.CARD -> BillItemType.CARD
        GetBillBlockItemType.BONUS -> BillItemType.BONUS
        GetBillBlockItemType.COUPON -> BillItemType.COUPON
        GetBillBlockItemType.NO_CASH -> BillItemType.NO_CASH
        GetBillBlockItemType.CASH -> BillItemType.CASH
        GetBillBlockItemType.HEAVY_LOAD -> BillItemType.HEAVY_LOAD
        null -> null
    }

    // A null title becomes empty, and price passes through unchanged.
    return BillItem(billBlockItemType, blockItem.title ?: "", blockItem.price)
}

/**
 * A null list yields an empty list.
 */
fun mapBlockList(blockItemList: List<GetBillInfoBlockItem>?): List<BillItem> =
    blockItemList?.map { mapBlockItem(it) }?.toList() ?: emptyList()
