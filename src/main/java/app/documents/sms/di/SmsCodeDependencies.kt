package app.documents.sms.di

import analytics4.Tracker
import app.listeners.ResultListener
import app.network.ApplicationNetworkDependencies
import app.ui.ResourceProvider
import documents.errors.ErrorHandler
import documents.loader.DocumentsLoader
import documentsignature.DocumentIdsRepository
import paging.source.PagedListSource
import routing.DocumentsRouter
import schedulers.SchedulerProvider

/**
 * What the application hands the SMS signing screen (SmsCodeFragment reads it from the application
 * as HasComponentDependencies.dependencies).
 */
interface SmsCodeDependencies : ApplicationNetworkDependencies {

    fun schedulerProvider(): SchedulerProvider

    fun resourceProvider(): ResourceProvider

    /** The documents screens' error messages (named apart from the application graph's own errorHandler). */
    fun documentsErrorHandler(): ErrorHandler

    fun documentIdsRepository(): DocumentIdsRepository

    fun pagedListSource(): PagedListSource

    fun tracker(): Tracker

    fun featureMediator(): ResultListener

    fun documentsRouter(): DocumentsRouter

    /** The SMS code request for the documents to sign, for the document viewer's sign button. */
    fun documentsLoader(): DocumentsLoader
}
