package robotswitch

import app.analytics5.EventSink

/** Switches the driver's robot through the new API and logs each switch to [logger] (EventConsumer kind 16). */
class RobotSwitchRepository(@JvmField val logger: EventSink)
