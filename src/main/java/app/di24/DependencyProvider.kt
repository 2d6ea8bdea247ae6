/*
 * Declares four methods that each return one dependency as a contract type: StateProvider,
 * Requester, ResultMapper or Refreshable.
 */
package app.di24

import app.contract.Refreshable
import app.contract.Requester
import app.contract.StateProvider
import app.mapping.ResultMapper

interface DependencyProvider {
    fun provideProfileRepository(): StateProvider

    fun provideRoutesRepository(): Requester

    fun provideDocumentsRepository(): ResultMapper

    fun provideSessionRepository(): Refreshable
}
