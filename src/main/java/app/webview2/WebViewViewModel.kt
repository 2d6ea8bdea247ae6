package app.webview2

import androidx.lifecycle.v_2
import analytics4.Tracker
import app.callbacks6.CallbackConsumer
import app.messages.usecase.CapturedArgMapper
import app.request.OrderActionConsumer
import base.viewmodel.BaseViewModel
import documents.DocumentType
import driver.session.CallbackDispatcher
import ru.zennomex.driver.webview.domain.AddUrlParamsUseCase
import ru.zennomex.driver.webview.domain.GetUrlByTypeUseCase
import ru.zennomex.driver.webview.domain.SetWebViewCookiesUseCase
import schedulers.DefaultSchedulerProvider

/**
 * All collaborators come in through the constructor, so tests can pass substitutes.
 */
class WebViewViewModel(
    private val analytics: Tracker,
    private val getUrlByTypeUseCase: GetUrlByTypeUseCase,
    private val schedulerProvider: DefaultSchedulerProvider,
    @JvmField val addUrlParamsUseCase: AddUrlParamsUseCase,
    private val setWebViewCookiesUseCase: SetWebViewCookiesUseCase
) : BaseViewModel() {

    /**
     * Typed to WebViewAction, so only the four action kinds can be sent.
     */
    val actions = v_2<WebViewAction>()

    /**
     * Shows the page of [type]: the driver's URL for it (the driver server's list), with the page's URL params for the
     * theme [mode]; a cabinet page's [path] goes under it. While it loads the page shows its progress; a failure
     * closes it.
     */
    fun loadPage(type: DocumentType, path: String?, mode: String) {
        getUrlByTypeUseCase.execute(type)
            .map(CapturedArgMapper(this, mode))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe(CallbackConsumer(this))
            .subscribe(OrderActionConsumer(type, path, this), CallbackDispatcher(this))
            .disposeOnClear()
    }
}
