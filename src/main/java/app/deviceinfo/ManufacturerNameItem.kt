package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel

internal class ManufacturerNameItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    1,
    null,
    stability = stabilityLevel,
    name = "manufacturerName",
    propertyName = "Manufacturer name",
    value = value
) {
    /**
     * Returns device.manufacturerName unchanged, fetched at call time instead of from the
     * constructor value.
     */
    override fun toString(): String = device.manufacturerName
}
