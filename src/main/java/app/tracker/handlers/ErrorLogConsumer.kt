package app.tracker.handlers

import logging.AppLogger

/**
 * Logs the errors of streams that have nothing else to do with them. The object itself logs the
 * error as it is; each named field logs it with the name of the stream that failed.
 */
object ErrorLogConsumer : oj.f_2<Throwable> {

    override fun d(t: Throwable) = AppLogger.e(t)

    private fun named(stream: String) = oj.f_2<Throwable> { AppLogger.e(it, "%s failed", stream) }

    @JvmField val DEFAULT: oj.f_2<Throwable> = this
    @JvmField val ACTION_LOG_ERROR_LOGGER = named("Action log robot")
    @JvmField val logEnumMapError = named("Action log location")
    @JvmField val logCodedError = named("Map position")
    @JvmField val logThrowableWrapper = named("Order event")
    @JvmField val ORDER_TYPE_ERROR_LOGGER = named("Order type event")
    @JvmField val PORT_QUEUE_ERROR = named("Port queue refresh")
    @JvmField val NEW_MESSAGES_ERROR = named("New messages")
    @JvmField val DRIVER_PROFILES_ERROR = named("Driver profiles")
    @JvmField val BLOCKING_DATA_ERROR = named("Blocking data")
    @JvmField val BLOCKING_DIALOG_ERROR = named("Blocking dialog")
    @JvmField val ROBOT_REFRESH_ERROR = named("Robot refresh")
    @JvmField val MESSAGES_ERROR = named("Messages")
    @JvmField val ROBOT_STATE_ERROR = named("Robot state")
    @JvmField val NOTIFICATIONS_ERROR = named("Notifications")
    @JvmField val LOCATION_ERROR = named("Location")
    @JvmField val WARNINGS_ERROR = named("Online warnings")
    @JvmField val ORDERS_ERROR = named("Orders")
    @JvmField val DEVICE_INFO_ERROR = named("Device info")
    @JvmField val ORDER_STATUS_ERROR = named("Order status")
    @JvmField val ORDER_WIDGET_ERROR = named("Order widget visibility")
    @JvmField val logWrappedException = named("Tracker timeout")
}
