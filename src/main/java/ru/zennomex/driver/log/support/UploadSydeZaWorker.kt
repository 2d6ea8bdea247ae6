/*
 * WorkManager worker that sends stored support logs by blocking on observeAuthorized(). A non-null
 * result counts as an error and fails the work; otherwise the work succeeds. The nested factory
 * builds each worker from providers, and the companion holds names for periodic and one-time work.
 */
package ru.zennomex.driver.log.support

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.issues.SupportLogDependencies
import workers.ChildWorkerFactory

import javax.inject.Provider

import logger.Logger2

/**
 * Отправляет накопленные логи поддержки.
 */
class UploadSydeZaWorker(
    context: Context,
    params: WorkerParameters,
    private val sendAllLogsUseCase: SupportLogDependencies
) : Worker(context, params) {

    override fun doWork(): Result {
        Logger2.debug("")
        // blockingGet holds the worker thread until the source finishes, which is acceptable
        // because WorkManager runs doWork off the main thread.
        val errors = sendAllLogsUseCase.observeAuthorized().blockingGet()
        if (errors != null) {
            Logger2.error(java.lang.Exception("Error while executing SendAllLogsUseCase", errors))
            return Result.failure()
        }
        Logger2.log("Support logs successfully sent")
        return Result.success()
    }

    companion object {
        /**
         * Built from the simple class name, giving "UploadSydeZaWorker.periodic".
         */
        val periodicWorkName = "${UploadSydeZaWorker::class.java.simpleName}.periodic"
        val oneTimeWorkName = "${UploadSydeZaWorker::class.java.simpleName}.oneTime"
    }

    class UploadSydeZaWorkerFactory(
        private val context: Provider<Context>,
        private val sendAllLogsUseCase: Provider<SupportLogDependencies>
    ) : ChildWorkerFactory {

        override fun createWorker(workerParameters: WorkerParameters): ListenableWorker {
            return UploadSydeZaWorker(
                context.get(), workerParameters, sendAllLogsUseCase.get()
            )
        }
    }
}
