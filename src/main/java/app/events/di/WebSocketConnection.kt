/*
 * Tracks a single current OkHttp web socket and republishes its callbacks as SocketEvent values to
 * observeEvents subscribers. connect, disconnect and reconnect are synchronized and drive
 * openSocket and closeSocket, which keep state, webSocket, url and urlParams in step. Listener
 * callbacks are ignored unless they come from the socket held in webSocket, so nulling or
 * replacing that reference silences the old socket. Failures and abnormal closes call reconnect,
 * which asks the ReconnectPolicy for a delay and schedules openSocket on a timer. failedAttempts
 * keeps counting across these retries until the next successful open. The auth token used in the
 * request headers is kept current by a subscription started at construction.
 */
package app.events.di

import android.annotation.SuppressLint
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import app.dashboard.di2.FeatureGate
import app.messages.SocketUrlParams
import app.retry.createBackoffRetryWithCalculator
import app.ui.texts.LocalizedTexts
import app.websocket.WebSocketFactory
import rx.subscribe.subscribeBy
import java.util.concurrent.TimeUnit
import jk.c_2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okio.ByteString
import schedulers.SchedulerProvider
import t11.a_2 as Timber

class WebSocketConnection(
    @JvmField val webSocketFactory: WebSocketFactory,
    private val reconnectPolicy: ReconnectPolicy,
    private val authTokenHolder: LocalizedTexts,
    private val deviceId: String?,
    private val schedulersProvider: SchedulerProvider,
    private val socketLogger: SocketLogger
) : SocketConnection {

    /**
     * This field is written both from synchronized methods and from Listener callbacks on OkHttp's
     * threads, so it is volatile.
     */
    @Volatile
    private var state: SocketState = SocketState.CLOSED

    @Volatile
    private var webSocket: WebSocket? = null

    /**
     * This is the full URL of the current socket, and it is empty after closeSocket. openSocket
     * compares it to decide whether an active socket must be closed first.
     */
    private var url = ""

    /**
     * This value is set by authTokenDisposable. buildHeaders refuses to build a request while it
     * is blank.
     */
    @Volatile
    var authToken: String = ""

    private val events = c_2<SocketEvent>()

    var urlParams: SocketUrlParams? = null

    /**
     * Whether a changed auth token reconnects an open socket (errorlog.CallbackDispatcher case 7):
     * on for the socket that reconnects by itself, off for the one built with NoReconnect.
     */
    val connectionFeature: FeatureGate = object : FeatureGate {
        override fun isEnabled(): Boolean = reconnectPolicy !is ReconnectPolicy.NoReconnect
    }
    private var reconnectDisposable: Disposable? = null
    /**
     * Counts consecutive failures. connect and onOpen reset it to zero, and onFailure uses zero to
     * decide whether the failure is logged to the handler.
     */
    private var failedAttempts = 0

    // Keeps the auth token used for the socket headers up to date
    private val authTokenDisposable: Disposable = authTokenHolder
        .observeDescription()
        .subscribeOn(schedulersProvider.newThread())
        .doOnNext { token -> authToken = token }
        .doOnError { Timber.e(it) }
        .retryWhen(createBackoffRetryWithCalculator())
        .subscribe { }

    // region public

    override fun observeEvents(): Observable<SocketEvent> {
        return events.hide()
    }

    override fun sendBytes(message: ByteString): Boolean {
        Timber.a("sendMessage byteString $message")
        // Returns OkHttp's send result. It returns false when there is no current socket, for
        // example after closeSocket or while reconnect waits for its timer.
        webSocket?.let { return it.send(message) }
        return false
    }

    @Synchronized
    override fun connect(urlParams: SocketUrlParams) {
        // The count is reset here so that the first failure of a fresh connect is logged to the
        // handler again.
        failedAttempts = 0
        // Drops any pending reconnect timer so that it cannot later open a second socket with
        // older parameters.
        reconnectDisposable?.dispose()
        openSocket(urlParams)
    }

    @Synchronized
    override fun disconnect() {
        // This call logs only when a socket exists, and it passes failedAttempts as the code.
        webSocket?.request()?.url?.let { socketLogger.logClosingByApp(it, failedAttempts) }
        reconnectDisposable?.dispose()
        closeSocket()
    }

    @Synchronized
    override fun reconnect(): Boolean {
        // While a delay is already pending, the method reports success without scheduling a second
        // timer.
        if (state == SocketState.RECONNECTING) {
            return true
        }
        // Cancelling and nulling the socket makes its later callbacks fail the identity check in
        // Listener, so a late onClosed cannot overwrite the new state.
        webSocket?.cancel()
        webSocket = null
        // NoReconnect yields null, so the method returns false. RandomBackoff yields, for example,
        // 7300, so openSocket runs about 7.3 s later.
        reconnectPolicy.nextDelay()?.let {
            scheduleReconnect(it)
            return true
        }
        return false
    }

    // endregion

    override fun sendText(message: String): Boolean {
        Timber.a("sendMessage string $message")
        webSocket?.let { return it.send(message) }
        return false
    }

    // region private

    fun buildHeaders(): Request {
        // The throw happens before openSocket sets OPENING or replaces webSocket, so state remains
        // whatever it was before the call.
        if (authToken.isBlank()) {
            throw NullPointerException("authToken is blank")
        }
        if (deviceId.isNullOrBlank()) {
            Timber.e(Exception("no deviceId"))
        }
        // The request uses the url field, so openSocket must assign url before calling this
        // method.
        return Request.Builder()
            .url(url)
            .addHeader("CM-Auth-Token", authToken)
            .addHeader(
            "CM-Version-Code",
            "43901"
        )
            .addHeader("CM-Device", deviceId ?: "")
            .addHeader("CM-OS-Type", "Android")
            .build()
    }

    @SuppressLint("CheckResult")
    @Synchronized
    fun closeSocket() {
        // Any other state, including FAILED, RECONNECTING, OPENING and OPENED, continues with the
        // close.
        if (state in setOf(SocketState.CLOSED, SocketState.CLOSING)) {
            return
        }
        Timber.a("Close socket url: $url")
        // Code 1000 is a normal closure. Because webSocket is nulled next, Listener ignores this
        // socket's onClosing and onClosed, and state stays CLOSING.
        webSocket?.close(1000, "Finished")
        webSocket = null
        state = SocketState.CLOSING
        events.onNext(SocketEvent.Closed)
        // Clearing urlParams makes a later scheduleReconnect do nothing. The empty url cannot
        // match the next URL that openSocket builds.
        url = ""
        urlParams = null

        // Closing old connections runs off the calling thread
        Completable.fromAction { webSocketFactory.closeAllConnections() }
            .subscribeOn(schedulersProvider.newThread())
            .subscribeBy(onError = { throwable ->
                Timber.e(Exception("Error closing connections", throwable))
            })
    }

    @SuppressLint("CheckResult")
    fun scheduleReconnect(delayMs: Long) {
        // Does nothing after closeSocket has cleared urlParams. The timer calls openSocket, which
        // keeps failedAttempts and takes the monitor.
        urlParams?.let { params ->
            state = SocketState.RECONNECTING
            // Completable.timer runs on RxJava's default computation scheduler, so openSocket
            // later runs off the caller's thread. Storing the Disposable lets connect and
            // disconnect cancel it.
            reconnectDisposable = Completable.timer(
                delayMs,
                TimeUnit.MILLISECONDS
            ).andThen(Completable.fromAction { openSocket(params) })
                .subscribe({ }, { Timber.e(it) })
        }
    }

    @Synchronized
    fun openSocket(urlParams: SocketUrlParams) {
        // With baseUrl B and params "x=1" the URL becomes "B?x=1". With blank params it is just B.
        val urlParamsString = if (urlParams.params.isBlank()) "" else "?${urlParams.params}"
        val urlString = "${urlParams.baseUrl}$urlParamsString"
        // A different URL while the state is OPENING, OPENED or RECONNECTING closes the old socket
        // first. The same URL while OPENING or OPENED returns at the next check. A same-URL call
        // while RECONNECTING, FAILED or CLOSED goes on to open.
        if (urlString != url && state.isActive) {
            closeSocket()
        }
        if (state in setOf(SocketState.OPENED, SocketState.OPENING)) {
            return
        }
        this.urlParams = urlParams
        url = urlString
        Timber.a("Connect socket url: $url")
        // A fresh client is fetched from the provider before every new socket.
        webSocketFactory.client = webSocketFactory.okHttpClientProvider.get()
        val request = buildHeaders()
        // OPENING is set only after buildHeaders has succeeded.
        state = SocketState.OPENING
        webSocket = webSocketFactory.newWebSocket(request, Listener())
    }

    // endregion

    // region Listener

    inner class Listener : WebSocketListener() {

        override fun onMessage(webSocket: WebSocket, text: String) {
            // The same check appears in each callback: events from a replaced or cancelled socket
            // are dropped.
            if (webSocket != this@WebSocketConnection.webSocket) {
                return
            }
            Timber.a("onMessage string")
            events.onNext(SocketEvent.TextMessage(text))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (webSocket != this@WebSocketConnection.webSocket) {
                return
            }
            Timber.a("onMessage bytes")
            events.onNext(SocketEvent.BytesMessage(bytes))
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (webSocket != this@WebSocketConnection.webSocket) {
                return
            }
            // This logs the number of failures that preceded this open, before the count is reset
            // below.
            socketLogger.logOpen(webSocket.request().url, failedAttempts)
            Timber.a("onOpen")
            state = SocketState.OPENED
            events.onNext(SocketEvent.Opened)
            failedAttempts = 0
        }

        override fun onFailure(
            webSocket: WebSocket,
            throwable: Throwable,
            response: Response?
        ) {
            if (webSocket != this@WebSocketConnection.webSocket) {
                return
            }
            Timber.a("onFailure")
            val url = webSocket.request().url
            // Only the first failure in a run reaches the handler. Failures two and later appear
            // only in the Timber.a line.
            val shouldLog = failedAttempts == 0
            socketLogger.logFailure(url, throwable, shouldLog)
            state = SocketState.FAILED
            events.onNext(SocketEvent.Failure(throwable))
            // The count rises after logging. reconnect then cancels this socket and either
            // schedules a retry or returns false, leaving state FAILED.
            failedAttempts++
            reconnect()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket != this@WebSocketConnection.webSocket) {
                return
            }
            Timber.a("onClosing")
            socketLogger.logConnectionClosing(webSocket.request().url, code, reason)
            state = SocketState.CLOSING
            // A non-1000 code triggers a reconnect. With code 1000 the state stays CLOSING until
            // onClosed sets CLOSED.
            when (code) {
                1000 -> {
                    // Normal closure
                }
                else -> {
                    reconnect()
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket != this@WebSocketConnection.webSocket) {
                return
            }
            Timber.a("onClosed")
            socketLogger.logConnectionClosed(webSocket.request().url, code, reason)
            when (code) {
                1000 -> {
                    state = SocketState.CLOSED
                }
                else -> {
                    // When the policy gives no delay, the state ends as CLOSED. Otherwise it is
                    // left as reconnect set it.
                    if (reconnect().not()) {
                        state = SocketState.CLOSED
                    }
                }
            }
        }
    }

    // endregion
}
