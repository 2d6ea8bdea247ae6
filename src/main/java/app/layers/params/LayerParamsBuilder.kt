/*
 * Turns a map of polygon layers to on/off flags into two string parameters. Each parameter is a
 * JSON object for either the activated or the deactivated layers, and every entry holds the layer
 * id, its display title and the flag as text.
 */
package app.layers.params

import com.google.gson.Gson
import polygons.PolygonType

object LayerParamsBuilder {

/**
 * Both keys are always present; a side with no layers gets the JSON "{}".
 */
internal fun buildLayersParams(gson: Gson, layers: Map<PolygonType, Boolean>): Map<String, String> {
    return mapOf(
        "activated_layers_id_and_titles" to layers.buildLayersJson(gson, true),
        "deactivated_layers_id_and_titles" to layers.buildLayersJson(gson, false)
    )
}

/** The same parameters in a map that the caller may add to. */
fun buildVisibleLayersParams(gson: Gson, layers: Map<PolygonType, Boolean>): MutableMap<String, Any?> =
    buildLayersParams(gson, layers).toMutableMap()

fun layerTitle(type: PolygonType): String = type.getLayerTitle()

/**
 * The when lists every PolygonType, so adding an enum value will not compile until it gets a title
 * here.
 */
private fun PolygonType.getLayerTitle(): String {
    return when (this) {
        PolygonType.DELIVERY_DEMAND -> "Спрос на доставку"
        PolygonType.GUARANTEED_PAYMENT -> "Гарантированный заработок"
        PolygonType.GEOMINIMALS -> "Геоминималки"
        PolygonType.SURGE -> "Коэффициенты"
        PolygonType.GAS_STATIONS -> "Заправки"
        PolygonType.WASHER_FLUID_STATIONS -> "Незамерзайка"
        PolygonType.WASH_STATIONS -> "Мойки"
        PolygonType.PORT_QUEUE -> "Портовая очередь"
        PolygonType.UNKNOWN -> "Неизвестный тип"
    }
}

/**
 * Example: for {SURGE=true, GAS_STATIONS=false, WASH_STATIONS=true}, the activated JSON is keyed
 * "1" for SURGE and "2" for WASH_STATIONS, following the map's iteration order, and the
 * deactivated JSON holds only "1" for GAS_STATIONS.
 */
private fun Map<PolygonType, Boolean>.buildLayersJson(gson: Gson, activated: Boolean): String {
    // Layers are keyed by their 1-based position in the filtered map
    var index = 1
    val layers = filter {
        if (activated) it.value else !it.value
    }.entries.associate {
        (index++).toString() to mapOf(
            "id" to it.key.id,
            "name" to it.key.getLayerTitle(),
            "activated" to it.value.toString()
        )
    }
    return gson.toJson(layers)
}
}
