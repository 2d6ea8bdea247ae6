/*
 * Turns prize screen actions into clipboard copies, router calls and deeplink events. The prize is
 * stored by ShowPrizeDetails and read by the copy and activate branches, so those throw if they
 * arrive first. Deeplinks are not opened here; they are pushed to the actions relay for the
 * subscribed fragment.
 */
package app.ui.click

import app.inject.ChatMapper
import app.inject.ChatSource
import base.viewmodel.BaseViewModel
import app.clipboard.CopyToClipboardUseCase
import com.jakewharton.rxrelay2.PublishRelay
import schedulers.SchedulerProvider
import logging.Logger2

internal class PrizeDetailsViewModel(
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val openDeeplinkRouter: ChatMapper,
    private val schedulerProvider: SchedulerProvider,
    private val router: ChatSource
) : BaseViewModel() {

    private lateinit var prizeDetails: PrizeDetails

    val actions: PublishRelay<DeeplinkAction> = PublishRelay.create()

    fun handleAction(action: PrizeDetailsAction) {
        when (action) {
            is PrizeDetailsAction.ShowPrizeDetails -> {
                prizeDetails = action.prizeDetails
            }
            is PrizeDetailsAction.CopyPromocode -> {
                val code = prizeDetails.promocode?.code
                // A copy request without a promocode is logged and ignored.
                if (code == null) {
                    Logger2.appLogger.log("Был вызван метод для копирования промокода, хотя промокод отсутствует")
                } else {
                    copyToClipboardUseCase.execute(code)
                }
            }
            is PrizeDetailsAction.ClosePrizeDetails -> router.close()
            is PrizeDetailsAction.NotNowPrizeDetails -> router.notNow()
            is PrizeDetailsAction.ActivatePromocode -> {
                val promocode = prizeDetails.promocode
                var activationDeeplink = promocode?.activationDeeplink
                val partnerDeeplink = promocode?.partnerDeeplink

                // && binds tighter than ||, so this rejects a missing promocode or one with
                // neither deeplink.
                if (promocode == null || activationDeeplink == null && partnerDeeplink == null) {
                    Logger2.appLogger.log("Нельзя открыть приложение для $promocode, т.к. необходимые данные отсутствуют")
                } else {
                    // The code is copied before the deeplink event is emitted.
                    copyToClipboardUseCase.execute(promocode.code)

                    // With activation a and partner p the result is (a, p); with only partner p it
                    // is (p, null). requireNotNull cannot fail, because the check above excluded
                    // both being null.
                    val (deeplink, deeplinkFallback) =
                        if (activationDeeplink != null) {
                            activationDeeplink to partnerDeeplink
                        } else {
                            requireNotNull(partnerDeeplink) to null
                        }
                    actions.accept(
                        DeeplinkAction.OpenDeeplink(
                            deeplink = deeplink,
                            deeplinkFallback = deeplinkFallback))
                }
            }
        }
    }
}
