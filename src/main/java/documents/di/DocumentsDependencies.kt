/*
 * Declares four providers: an event sink, a string resolver, issue repositories and a scheduler
 * provider.
 */
package documents.di

import app.issues.IssueRepositories
import resources2.StringResolver
import schedulers.SchedulerProvider
import app.analytics5.EventSink

interface DocumentsDependencies {

    fun signingRepository(): EventSink

    fun router(): StringResolver

    fun networkClient(): IssueRepositories

    fun schedulers(): SchedulerProvider
}
