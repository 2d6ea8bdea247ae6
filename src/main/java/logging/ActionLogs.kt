package logging

import actionlog.ActionLogManager
import android.content.res.Resources
import com.google.gson.Gson
import config.ApplicationConfig

/** What action logging needs, set once by the application in onCreate. */
object ActionLogs {
    lateinit var resources: Resources
    lateinit var actionLogManager: ActionLogManager
    lateinit var applicationConfig: ApplicationConfig
    lateinit var gson: Gson
}
