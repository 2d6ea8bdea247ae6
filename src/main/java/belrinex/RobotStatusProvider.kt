/*
 * Offers a RobotType2 stream built from the robot state store, and a reject action that switches
 * the robot to red with the not-working reason.
 */
package belrinex

import app.drasaza.RejectReasonsDependencies.RejectOrderGateway
import lj.a_2
import lj.o_2
import app.mappers.IndexedMapper
import app.pipeline2.Converter
import app.pipeline2.ItemsSource
import robot.state.RobotChangeSource as RejectReason
import robot.state.RobotStateChange
import robot.state.RobotType2

class RobotStatusProvider(
    private val robotRepository: Converter,
    private val robotStateStore: ItemsSource
) : RejectOrderGateway {

    /**
     * Each item from robotStateStore passes through the shared IndexedMapper mapper,
     * unchecked-cast from SourcedRobot to RobotType2.
     */
    override fun observeOrder(): o_2<RobotType2> =
        robotStateStore.items()
            .R(IndexedMapper.settingsPassThroughMapper2 as oj.i_2<robot.state.SourcedRobot, RobotType2>)

    override fun rejectOrder(): a_2 =
        robotRepository.convert(RobotStateChange.ToRed(RejectReason.REJECT_REASON_NOT_WORKING))
}
