/*
 * Turns a millisecond count into h:mm:ss, or into m:ss when there are no whole hours.
 */
package app.ui

import java.util.concurrent.TimeUnit

val Long.formattedHms: String
    get() {
        val hours = TimeUnit.MILLISECONDS.toHours(this)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(this)

        // Subtracting the larger units leaves the remainders. For example, 3,725,000 ms gives 1
        // hour, 62 minutes and 3725 seconds, which become 2 minutes and 5 seconds and print as
        // 1:02:05.
        val minutesWithoutHours = minutes - hours * 60
        val secondsWithoutHoursAndMinutes = seconds - hours * 60 * 60 - minutesWithoutHours * 60

        val stringBuilder = StringBuilder()
        // The hour field appears only when it is nonzero, so 65,000 ms prints as 1:05.
        if (hours != 0L) {
            stringBuilder.append(hours)
            stringBuilder.append(":")
        }
        // Minutes are padded to two digits only after an hour field. Zero minutes print as 00 when
        // there are hours and as 0 when there are none.
        stringBuilder.append(
            when {
                minutesWithoutHours != 0L -> when {
                    hours != 0L -> {
                        if (minutesWithoutHours > 9) "$minutesWithoutHours"
                        else "0$minutesWithoutHours"
                    }
                    else -> "$minutesWithoutHours"
                }
                hours != 0L -> "00"
                else -> "0"
            }
        ).append(":")
        // Seconds always take two digits and zero gives 00, so 0 ms prints as 0:00.
        stringBuilder.append(
            when {
                secondsWithoutHoursAndMinutes != 0L -> when {
                    secondsWithoutHoursAndMinutes > 9 -> "$secondsWithoutHoursAndMinutes"
                    else -> "0$secondsWithoutHoursAndMinutes"
                }
                else -> "00"
            }
        )

        return "$stringBuilder"
    }
