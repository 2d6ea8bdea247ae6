/*
 * Worker that, on each run, logs the call, attaches itself as the view of the injected
 * TariffEventSource and calls its onStart, then returns Success as soon as onStart returns.
 * Messages the presenter sends to this view are shown as toasts. The nested WorkerFactory passes
 * its single context and presenter to every worker it builds, so all those workers share one
 * presenter.
 */
package ru.zennomex.driver.service.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.inject2.ActionLogger
import app.task.TariffEventSource
import app.lifecycle2.MessageView
import app.lifecycle2.ToastHelper

class SendOfflineLocationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val presenter: TariffEventSource
) : Worker(context, workerParams), MessageView<Any> {

    override fun doWork(): ListenableWorker.Result {
        ActionLogger.logMethodCall(javaClass, "doWork")

        presenter.let {
            it.attachView(this)
            it.onStart()
        }

        return ListenableWorker.Result.Success()
    }

    override fun showMessage(message: String) {
        ToastHelper.showToast(this, message)
    }

    class WorkerFactory(
        private val context: Context,
        private val presenter: TariffEventSource
    ) : work.WorkerFactory {
        override fun createWorker(parameters: WorkerParameters): ListenableWorker {
            return SendOfflineLocationWorker(
                context,
                parameters,
                presenter
            )
        }
    }
}
