/*
 * Declares the source that supplies SourcedRobot items through items().
 */
package app.pipeline2

import lj.o_2
import robot.state.SourcedRobot

interface ItemsSource {
    fun items(): o_2<SourcedRobot>
}
