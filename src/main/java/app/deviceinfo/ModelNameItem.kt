/*
 * Wraps the model name string as a stability item keyed "modelName" and labelled "Model name".
 */
package app.deviceinfo

import app.core.request.StabilityItem
import app.core.request.StabilityLevel
import deviceinfo.DeviceInfo as GreenActivity

internal class ModelNameItem(
    private val device: GreenActivity,
    stabilityLevel: StabilityLevel,
    value: String
) : StabilityItem<String>(
    1,
    null,
    stabilityLevel = stabilityLevel,
    text = "modelName",
    secondText = "Model name",
    value = value
) {
    /**
     * Reads modelName from the device at call time.
     */
    override fun toString(): String = device.modelName
}
