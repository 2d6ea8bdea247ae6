/*
 * Enum that pairs each tracker log event with an Android string resource id. TrackerProblemLogger
 * passes stringRes to the event logger as the message id. Most events come in BEGIN/END pairs, and
 * the logger sends a BEGIN when a problem appears and an END when it clears.
 */
package tracking.log

import ru.zennomex.driver.R

/**
 * stringRes must be a valid R.string id. The enum value itself also matters: buildLogFields adds
 * time fields only for TIME_PROBLEM_BEGIN.
 */
enum class TrackerLogType(val stringRes: Int) {
    LOCATION_DELIVERY_PROBLEM_BEGIN(R.string.tracker_log_location_delivery_problem_begin),
    LOCATION_DELIVERY_PROBLEM_END(R.string.tracker_log_location_delivery_problem_end),
    LOCATION_RECEIVE_PROBLEM_BEGIN(R.string.log_location_receive_problem_begin),
    LOCATION_RECEIVE_PROBLEM_END(R.string.log_location_receive_problem_end),
    RECEIVE_FAKE_LOCATION(R.string.log_started_to_receive_fake_location),
    RECEIVE_GOOD_LOCATION(R.string.log_started_to_receive_good_location),
    TIME_PROBLEM_BEGIN(R.string.tracker_log_time_problem_begin),
    TIME_PROBLEM_END(R.string.tracker_log_time_problem_end),
    ACCURACY_PROBLEM_BEGIN(R.string.tracker_log_bad_accuracy_begin),
    ACCURACY_PROBLEM_END(R.string.tracker_log_bad_accuracy_end),
    CONNECTION_PROBLEM_BEGIN(R.string.tracker_log_offline_begin),
    CONNECTION_PROBLEM_END(R.string.tracker_log_offline_end),
    RECEIVE_LOCATION_BUT_WEB_SOCKET_IS_NULL(R.string.tracker_log_receive_location_but_web_socket_is_null),
    RECEIVE_LOCATION_BUT_NO_CONNECTION(R.string.tracker_log_receive_location_but_no_connection),
    START_SEND_RECEIVED_LOCATIONS(R.string.tracker_log_start_send_received_locations);
}
