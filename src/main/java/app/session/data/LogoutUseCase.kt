package app.session.data

import account.AccountRepository
import app.DispatchRunnable
import app.actions.ActionRunnable
import app.background.DispatchCallable
import app.data.ProgressSource
import app.driver.gateway.TaskCallable
import app.errorlog.LogRunnable
import app.errorlog.TaskRunnable
import app.errorlog.ThrowableLogConsumer
import app.factory2.GeneralSettings
import app.order.data.DataProvider
import app.pipeline2.ItemHandler
import app.robots.base.RobotsStateSource
import analytics4.Tracker
import cookie.CookieStore
import dispatch2.SaveFilterUseCase
import driver.session.DriverSessionManager
import driver.session.OrderOfferManager
import motivation.BlockingByMotivationUseCase
import photocheck.repository.PhotoCheckActionRepository
import requisites.RequisitesFlow
import suggest2.SuggestSelectionSource
import tj.j_2
import webstorage.StorageCleaner

/**
 * TaskRunnable, DispatchRunnable, TaskCallable and DispatchCallable each receive this instance.
 */
class LogoutUseCase(
    val analytics: Tracker,
    val notifyTokenExpiredUseCase: DataProvider,
    val driverInfoManager: DriverSessionManager,
    val setRobotUseCase: ItemHandler,
    val clearOrdersFiltersUseCase: SaveFilterUseCase,
    val general: GeneralSettings,
    val ordersManager: OrderOfferManager,
    val clearSuggestPreferencesUseCase: SuggestSelectionSource,
    val accountRepository: AccountRepository,
    val photoCheckActionRepository: PhotoCheckActionRepository,
    val blockingByMotivationUseCase: BlockingByMotivationUseCase,
    val carBlockingInteractor: RobotsStateSource,
    val requisitesRepositories: RequisitesFlow,
    val cookieManager: CookieStore,
    val webStorage: StorageCleaner
) : ProgressSource {

    /**
     * Starts from the token-expired result, then adds the token-expired action, TaskRunnable,
     * DispatchRunnable, photo-check actions, orders filters, suggest selection and DispatchCallable,
     * in this order.
     */
    override val progress: lj.a_2 get() = notifyTokenExpiredUseCase.provideResult()
        .o(ActionRunnable.TOKEN_EXPIRED_ACTION)
        .o(TaskRunnable(this))
        .o(DispatchRunnable(this))
        .f(j_2(TaskCallable(this)))
        .f(photoCheckActionRepository.clear())
        .f(clearOrdersFiltersUseCase.orderFilterRepository.clearFilters()
            .o(LogRunnable.LOG_ORDER_FILTERS_CLEARED)
            .p(ThrowableLogConsumer.filtersClearHandler))
        .f(clearSuggestPreferencesUseCase.observeSelection())
        .f(j_2(DispatchCallable(this)))
}
