package robot

/** Observes the driver's robot (automatic order taking) state; RobotLifecycleCallbacks is given it. */
class ObserveRobotUseCase
