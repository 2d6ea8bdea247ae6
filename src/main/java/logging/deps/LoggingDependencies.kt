/*
 * Three inputs the logging code needs: a SchedulerProvider, a Gson instance and an Android
 * Context.
 */
package logging.deps

import android.content.Context
import com.google.gson.Gson
import schedulers.SchedulerProvider

interface LoggingDependencies {
    val timeRepository: SchedulerProvider
    val gsonInstance: Gson
    val context: Context
}
