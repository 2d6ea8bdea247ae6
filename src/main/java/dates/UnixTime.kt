package dates

import java.util.Date
import java.util.concurrent.TimeUnit

/** A server time in Unix seconds as a Date. */
fun Int.toDate(): Date = Date(TimeUnit.SECONDS.toMillis(toLong()))
