package ru.alneria.sdk.platform

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

/**
 *  Executor which runs immediately if current thread is same as handler's looper
 */
object DirectUiThreadExecutor: Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        val loop = handler.looper
        // On the main thread the runnable runs inline, before execute returns; from other threads
        // it is queued to the main looper.
        if (loop.thread != Thread.currentThread()) {
            handler.post(runnable)
        } else {
            runnable.run()
        }
    }
}
