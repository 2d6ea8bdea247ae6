package app.work

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** A factory interface for creating [ListenableWorker] instances. */
interface ChildWorkerFactory {
  /**
   * Creates a new worker.
   */
  fun createWorker(params: WorkerParameters): ListenableWorker
}
