/*
 * Gson maps the JSON key "robotMode" onto a single RobotType value.
 */
package ru.zennomex.driver.api.data.wsapp.robot_mode_changed

import com.google.gson.annotations.SerializedName
import ru.zennomex.driver.type.RobotType

data class RobotModeChangedData(@SerializedName("robotMode") val robotMode: RobotType)
