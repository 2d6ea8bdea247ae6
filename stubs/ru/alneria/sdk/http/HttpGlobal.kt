// Stand-in for the map SDK's native HTTP client (not served): downloads a URL's body on a thread of
// its own and hands it to the future's callbacks.
package ru.alneria.sdk.http

import java.net.URL
import java.util.concurrent.Executor
import kotlin.concurrent.thread
import ru.alneria.sdk.Context
import ru.alneria.sdk.Future

object HttpGlobal {
    @Suppress("UNUSED_PARAMETER")
    fun downloadData(context: Context, url: String): Future<ByteArray> = object : Future<ByteArray> {
        @Volatile private var closed = false

        override fun onComplete(executor: Executor, resultCallback: (ByteArray) -> Unit, errorCallback: (Exception) -> Unit) {
            thread {
                val result = try { Result.success(URL(url).readBytes()) } catch (e: Exception) { Result.failure(e) }
                if (!closed) executor.execute { result.fold(resultCallback) { errorCallback(it as Exception) } }
            }
        }

        override fun close() {
            closed = true
        }
    }
}
