package screens

/** Orders the primary screens (main, active order, offers) by priority; RobotLifecycleCallbacks consults it. */
class PrimaryScreensPriorityManager
