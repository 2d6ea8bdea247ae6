// Stand-in for the map SDK's native platform hooks (not served): the engine keeps the date
// formatter it is handed; nothing here formats for it. UiThreadExecutor runs the wrapper's
// callbacks on the main thread.
package ru.alneria.sdk.platform

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import ru.alneria.sdk.Context

interface PlatformDateFormatter {
    fun format(month: Int, day: Int, language: String): String
}

object PlatformGlobal {
    @Suppress("UNUSED_PARAMETER")
    fun `$registerPlatformDateFormatter`(context: Context, formatter: PlatformDateFormatter) {}
}

object UiThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
    }
}
