package app.webview2

import androidx.lifecycle.v_2
import analytics4.Tracker
import base.viewmodel.BaseViewModel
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
}
