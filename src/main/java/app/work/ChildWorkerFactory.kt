package app.work

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** A factory interface for creating [ListenableWorker] instances. */
interface ChildWorkerFactory<out T : ListenableWorker> {
  /**
   * Creates a new instance of [T].
   */
  fun createWorker(params: WorkerParameters): T
}
