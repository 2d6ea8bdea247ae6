/*
 * Lists the kinds of delivered item, each tied to a background colour, a white icon and a title
 * resource. MULTI_DELIVERY reuses the colour and icon of PRODUCTS and differs only in its title.
 */
package ru.zennomex.driver.feature.orderoffer

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.zennomex.driver.R

enum class DeliveryItemType(
    @ColorRes private val backgroundColorResId: Int,
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int
) {
    READY_FOOD(
        R.color.wilhelm_pastels_skin,
        R.drawable.order_offer_ic_ready_food_white,
        R.string.order_offer_delivery_item_type_ready_food_title
    ),
    PRODUCTS(
        R.color.wilhelm_pastels_nebula,
        R.drawable.order_offer_ic_products_white,
        R.string.order_offer_delivery_item_type_products_title
    ),
    BOX(
        R.color.wilhelm_pastels_turquoise,
        R.drawable.order_offer_ic_box_white,
        R.string.order_offer_delivery_item_type_box_title
    ),
    MULTI_DELIVERY(
        R.color.wilhelm_pastels_nebula,
        R.drawable.order_offer_ic_products_white,
        R.string.order_offer_delivery_item_type_multi_delivery_title
    );

    /**
     * The colour field is private, so this getter is the only way to read it. The icon and title
     * ids are read directly as properties.
     */
    @ColorRes
    fun getBackgroundColorResId(): Int {
        return backgroundColorResId
    }
}
