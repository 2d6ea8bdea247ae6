/*
 * start builds a chain from features.changes through ImGoingStartFlow and
 * ViewImGoingEventConsumer, with errors going to ThrowableLogConsumer. The chain is subscribed
 * with createBackoffRetryWithCalculator. loadMedia sends a fixed text to the given chat through a
 * retrying subscription. Each subscription handle is kept both in compositeDisposable and in its
 * own field, so a repeated call can release the previous one first. stop works on
 * compositeDisposable and cancels the dialog router.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.ApiErrorConsumer
import app.DispatchRunnable as SendChatMessageEventAction
import app.EventConsumer as ViewImGoingEventConsumer
import app.activeorder.Confirmer
import app.errorlog.ThrowableLogConsumer
import app.features4.FeatureFlags
import app.prefs.KeyValueStorage
import app.retry.createBackoffRetryWithCalculator
import app.rx.helpers.subscribeWithRetry
import app.store.Player
import order.imgoing.ImGoingAnalytics
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingAbTest
import ru.zennomex.driver.ab.toggles.api.tests.IAmGoingLogicType
import schedulers.SchedulerProvider
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import activeorder.usecase.GetActiveOrderDataUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetActiveOrderRouteObservableUseCase
import activeorder.domain.SendRiderChatTextMessageUseCase
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ImGoingStartFlow as ActiveOrderForImGoingButtonFlow

internal class ActiveOrderInteractor(
    @JvmField val analytics: ImGoingAnalytics,
    @JvmField val features: FeatureFlags,
    @JvmField val getActiveOrderDataObservableUseCase: GetActiveOrderDataUseCase,
    @JvmField val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    @JvmField val getActiveOrderRouteObservableUseCase: GetActiveOrderRouteObservableUseCase,
    @JvmField val prefs: KeyValueStorage,
    val schedulerProvider: SchedulerProvider,
    val sendRiderChatTextMessageUseCase: SendRiderChatTextMessageUseCase,
    val showIAmGoingDialogRouter: Confirmer
    ) : Player {

    private var startDisposable: nj.b_2? = null
    private var sendMessageDisposable: nj.b_2? = null
    /**
     * Built on first access from feature flag values. "default" and "limitChecks" map to their
     * logic types; any other value, such as "limit", falls back to DEFAULT.
     */
    val iAmGoingAbTest: IAmGoingAbTest by lazy {
        IAmGoingAbTest(
            allowableErrorMeters = features.iAmGoingAbAllowableErrorMeters.value,
            checkTimeSleepSeconds = features.iAmGoingAbCheckTimeSleepSeconds.value,
            checksLimit = features.iAmGoingAbChecksLimit.value,
            logicType = when (features.iAmGoingAbLogicType.value) {
                "default" -> IAmGoingLogicType.DEFAULT
                "limitChecks" -> IAmGoingLogicType.LIMIT_CHECKS
                else -> {
                    IAmGoingLogicType.DEFAULT
                }
            }
        )
    }
    private val compositeDisposable: nj.a_2 = nj.a_2()

    @JvmField var chatMessageText = ""

    override fun start() {
        // Releases the previous start chain before building a new one, so two chains never run
        // after repeated start calls.
        startDisposable?.b()
        chatMessageText = ""
        // ImGoingStartFlow receives this interactor, and ViewImGoingEventConsumer does too. The
        // cast adapts the flow to the Function shape that n0 takes.
        xj.z0_2(
            xj.f0_2(features.changes)
                .m0(schedulerProvider.newThread())
                .n0(ActiveOrderForImGoingButtonFlow(this, 0) as Function<Unit, ObservableSource<Unit>>)
                .z(ViewImGoingEventConsumer(this), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                .z(qj.a_2.d, ThrowableLogConsumer.impl, qj.a_2.c, qj.a_2.c),
            createBackoffRetryWithCalculator()
        )
            .j0()
            .run {
                // The handle goes into compositeDisposable for stop, and into startDisposable for
                // the next start.
                compositeDisposable.c(this)
                startDisposable = this
            }
    }

    override fun stop() {
        compositeDisposable.f()
        // Runs after compositeDisposable.f(), so the dialog router is cancelled as well.
        showIAmGoingDialogRouter.cancel()
    }

    override fun loadMedia(chatId: String) {
        // As in start, the previous send is released first, so one loadMedia call follows another
        // without overlapping.
        sendMessageDisposable?.b()
        sendRiderChatTextMessageUseCase
            .execute(chatId, "Еду к вам")
            .C(schedulerProvider.newThread())
            .subscribeWithRetry(SendChatMessageEventAction(this), ApiErrorConsumer.API_ERROR_17, 6)
            .run {
                // Kept in both places: compositeDisposable for stop, and sendMessageDisposable for
                // the next loadMedia.
                compositeDisposable.c(this)
                sendMessageDisposable = this
            }
    }
}
