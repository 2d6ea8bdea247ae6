/*
 * SensorHelper implementation that holds a private ScreenStateSource and adds no members.
 */
package robot2

import app.state5.ScreenStateSource

class RobotDataSourceImpl(
    private val repository: ScreenStateSource
) : SensorHelper
