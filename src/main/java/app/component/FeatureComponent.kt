/*
 * Lists the objects this component exposes to dependent screens, each as a read-only property with
 * no logic of its own; whatever builds the component must supply an instance for every property.
 */
package app.component

import analytics4.Tracker
import account.AccountRepository
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.network.api.SelfEmployedApi
import app.ui.ResourceProvider
import documents.loader.DocumentsFetcher
import orders.history3.OrdersRepository
import paging.source.OrderDetailsSource
import paging.source.PagedListSource
import paging.source.PagingTransformer
import ru.zennomex.driver.core.di.dependency.ComponentDependencies
import schedulers.SchedulerProvider

/**
 * Extends ComponentDependencies, so an implementation can be handed out wherever that contract is
 * accepted.
 */
interface FeatureComponent : ComponentDependencies {

    val router: SelfEmployedApi

    val features: FeatureFlags

    val analytics: Tracker

    val schedulers: SchedulerProvider

    val navigator: ResourceProvider

    val repositories: AccountRepository

    val localization: OrdersRepository

    val network: CombinedListener

    /*
     * The documents list's parts (DocumentsListFragment's component, DocumentsListViewModel's
     * constructor): the documents pages, their grouping, the sign-all code request (as
     * SmsCodeDependencies.documentsFetcher) and one document's details.
     */
    val pagedListSource: PagedListSource

    val pagingTransformer: PagingTransformer

    val documentsFetcher: DocumentsFetcher

    val documentDetails: OrderDetailsSource
}
