/*
 * Ties each map layer kind to three Android resource ids: an icon drawable, a title string and a
 * colour. Each id is fixed per constant through the generated R class, so code reads them straight
 * off the constant. MapLayerState toggles single constants or selects one within a pair of them.
 */
package app.model2

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.zennomex.driver.R

/**
 * Arguments are positional: drawable, then title, then colour, and each constant below passes its
 * R ids in that order.
 */
enum class MapLayerType(
    val drawableResId: Int,
    @StringRes
    val textResId: Int,
    @ColorRes
    val colorResId: Int
) {

    /**
     * Colours repeat: wilhelm_pastels_wealth serves DELIVERY_DEMAND, GEOMINIMALS, GAS_STATIONS and
     * GUARANTEED_PAYMENT, and wilhelm_pastels_lips serves CAMERAS and WASHER_FLUID_STATIONS, so
     * colour alone does not identify a layer.
     */
    DELIVERY_DEMAND(
        R.drawable.wilhelm_box_mini,
        R.string.wilhelm_delivery_demand_map_layer_title,
        R.color.wilhelm_pastels_wealth
    ),

    SURGE(
        R.drawable.wilhelm_surge,
        R.string.wilhelm_surge_map_layer_title,
        R.color.wilhelm_icons_accent
    ),

    GEOMINIMALS(
        R.drawable.wilhelm_geominimals_icon,
        R.string.wilhelm_geominimals_map_layer_title,
        R.color.wilhelm_pastels_wealth
    ),

    HIGH_DEMAND(
        R.drawable.wilhelm_high_demand_icon,
        R.string.wilhelm_high_demand_map_layer_title,
        R.color.wilhelm_pastels_vk
    ),

    PREORDERS(
        R.drawable.wilhelm_preorders_icon,
        R.string.wilhelm_preorders_map_layer_title,
        R.color.wilhelm_pastels_morion
    ),

    CAMERAS(
        R.drawable.wilhelm_falcon,
        R.string.wilhelm_cameras_map_layer_title,
        R.color.wilhelm_pastels_lips
    ),

    GAS_STATIONS(
        R.drawable.wilhelm_gas,
        R.string.wilhelm_gas_stations_map_layer_title,
        R.color.wilhelm_pastels_wealth
    ),

    WASHER_FLUID_STATIONS(
        R.drawable.wilhelm_washer_fluid,
        R.string.wilhelm_washer_fluid_stations_map_layer_title,
        R.color.wilhelm_pastels_lips
    ),

    WASH_STATIONS(
        R.drawable.wilhelm_water_drop,
        R.string.wilhelm_wash_stations_map_layer_title,
        R.color.wilhelm_pastels_sign
    ),

    PORT_QUEUE(
        R.drawable.wilhelm_plane,
        R.string.wilhelm_port_queue_map_layer_title,
        R.color.wilhelm_icons_special
    ),

    TRAFFIC_JAMS(
        R.drawable.wilhelm_traffic_jams_icon,
        R.string.wilhelm_traffic_jams_map_layer_title,
        R.color.wilhelm_pastels_bronze,
    ),

    GUARANTEED_PAYMENT(
        R.drawable.wilhelm_bonus,
        R.string.wilhelm_guaranteed_payment_map_layer_title,
        R.color.wilhelm_pastels_wealth
    )
}
