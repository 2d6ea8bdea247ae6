/*
 * Opens a geo search stream over a message transport and reports that transport's connection
 * state. findNearby builds the search URL and hands the transport two hooks. doBeforeConnection
 * starts forwarding transport states into connectionStateSubject, and doAfterConnection passes
 * Result.Idle to it. The init block turns each value of that subject into an analytics event, and
 * observeState exposes the same subject to callers.
 */
package app.runtime.dispatch

import analytics.event.RobotSetEvent
import android.net.Uri
import app.auth2.AuthDataSource
import app.messages.Result
import app.messages.SocketUrlParams
import app.messaging.GeoTracker
import app.messaging.MessageTransport
import app.settings2.SettingsUrls
import geo.websocket.WebSocketEvent
import app.ThrowableLoggingConsumer
import analytics4.Tracker
import jk.a_2
import lj.o_2 as Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposables
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.Logger2
import xj.t_2

class GeoSearchSocket
@Inject constructor(
    val socketClient: MessageTransport,
    val configProvider: SettingsUrls,
    val analytics: Tracker,
    val authTokenProvider: AuthDataSource,
) : GeoTracker {

    val connectionStateSubject: a_2<Result> =
        a_2.y0<Result>(Result.Idle)
    var connectionDisposable: Disposable = Disposables.disposed()

    // Disposes any earlier state subscription before starting a new one, so repeated connections
    // never leave two forwarders feeding the subject. Transport errors are logged and the stream
    // switches to t_2.a instead of failing.
    val doBeforeConnection: () -> Unit = {
        connectionDisposable.dispose()
        connectionDisposable = socketClient.observeState()
            .doOnNext { connectionStateSubject.f(it) }
            .doOnError(ThrowableLoggingConsumer.ERROR_4)
            .onErrorResumeNext(t_2.a as ObservableSource<Result>)
            .subscribeBy()
    }

    // Resetting to Idle shows up in analytics as a Close event through the init mapping.
    val doAfterConnection: () -> Unit = {
        Logger2.appLogger.debug("geo connection release")
        connectionStateSubject.f(Result.Idle)
    }

    init {
        // Success maps to Open, Idle to Close and Failure to Failure. Errors from the subject go
        // to SocketErrorLogger.
        connectionStateSubject.subscribeBy(
            onError = SocketErrorLogger,
            onNext = { result: Result ->
                analytics.dispatchEvent(RobotSetEvent(when (result) {
                    is Result.Success -> WebSocketEvent.Open
                    is Result.Idle -> WebSocketEvent.Close
                    is Result.Failure -> WebSocketEvent.Failure
                }))
            }
        )
    }

    override fun observeState(): Observable<Result> {
        return Observable.of(connectionStateSubject.hide())
    }

    override fun setAuthToken(message: String) {
        // The Boolean returned by connect is dropped.
        socketClient.connect(message)
    }

    override fun findNearby(lat: Double, lon: Double, precisionLimit: Int): Observable<String> {
        // Uri.Builder encodes each value. With no scheme or path, its string starts with "?",
        // which removePrefix strips. Numbers are appended as their Kotlin strings, so
        // precisionLimit 50 and lat 55.75 give precisionLimit=50 and cur_lat=55.75. The auth token
        // is read again on every call.
        return socketClient.createMessageEventsObservable(
            SocketUrlParams(
                baseUrl = configProvider.urlConfig.wsGeoService + "/search",
                params = Uri.Builder()
                    .appendQueryParameter("", "Android")
                    .appendQueryParameter("auth_token", authTokenProvider.getAuthToken())
                    .appendQueryParameter("", "")
                    .appendQueryParameter("precisionLimit", "" + precisionLimit)
                    .appendQueryParameter("cur_lat", "" + lat)
                    .appendQueryParameter("cur_lon", "" + lon)
                    .build()
                    .toString()
                    .removePrefix("?")
            ),
            doBeforeConnection,
            doAfterConnection
        )
    }
}
