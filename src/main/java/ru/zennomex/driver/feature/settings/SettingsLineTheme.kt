/*
 * Pairs each settings line style with four drawable resources: child point, last child line,
 * vertical line and background. Only verticalLine is readable outside the enum.
 */
package ru.zennomex.driver.feature.settings

import androidx.annotation.DrawableRes
import ru.zennomex.driver.R

enum class SettingsLineTheme(
    @DrawableRes private val childPoint: Int,
    @DrawableRes private val childLastLine: Int,
    @DrawableRes val verticalLine: Int,
    @DrawableRes private val backgroundColor: Int
) {
    /**
     * DEFAULT uses the orange vertical line and background, and YELLOW uses the yellow ones.
     */
    DEFAULT(
        childPoint = R.drawable.settings_ic_settings_child_point_tabs,
        childLastLine = R.drawable.settings_ic_settings_last_child_line,
        verticalLine = R.drawable.settings_ic_settings_vertical_line_orange,
        backgroundColor = R.drawable.settings_line_color_orange
    ),
    YELLOW(
        childPoint = R.drawable.settings_ic_settings_child_point_robot_suggest,
        childLastLine = R.drawable.settings_ic_settings_last_child_line_yellow,
        verticalLine = R.drawable.settings_ic_settings_vertical_line_yellow,
        backgroundColor = R.drawable.settings_line_color_yellow
    ),
}
