/*
 * Implements SuggestViewModel on top of a SuggestFormView store and the socket message API.
 * Subjects carry the selected suggest, dismiss events and query strings to their observers. A
 * main-looper Handler removes a shown suggest when its time to live runs out. Most operations
 * return Completable or Single values that wrap runnables given this repository and an integer
 * code. onSuggestClick instead confirms the suggest's push over the socket API.
 */
package app.dispatch3

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable

import app.network.api.SocketMessageApi
import app.network.api.SurgeZonesApi as SurgeZoneApi
import app.network5.SuggestedZonesMapper
import xj.f0_2 as ObservableHide
import xj.h0_2 as IgnoreElementsCompletable
import app.session.wiring.ActionRunnable as SuggestModelAction
import yj.b_2 as SingleFromCallable
import jk.c_2 as ResultSubject
import lj.a_2 as Completable
import lj.o_2 as Observable
import lj.w_2 as Single
import tj.e_2 as CompletableFromAction
import suggest.SuggestFormView
import suggest.SuggestViewModel

import ru.zennomex.api.v3.model.ConfirmPushRequest
import ru.zennomex.driver.common.network.api.entity.ws.WsNotificationType
import ru.zennomex.driver.data.suggest.api.model.SuggestModel
import ru.zennomex.driver.data.suggest.api.model.SuggestType

import app.errorlog.TaskRunnable

class SuggestRepositoryImpl(
        @JvmField val suggestPrefs: SuggestFormView,
        private val surgeZoneApi: SurgeZoneApi,
        surgeZoneMapper: SuggestedZonesMapper,
        private val socketMessageApi: SocketMessageApi
) : SuggestViewModel {

    /**
     * Because the Handler is bound to the main looper, the expiry runnable runs on the main
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Fed by scheduleExpiry and read through observeSelectedSuggest; the nullable type lets a null
     * stand for no suggest.
     */
    private val suggestSubject = ResultSubject<SuggestModel?>()
    @JvmField val unitSubject = ResultSubject<Unit>()
    /**
     * Carries strings from setQuery to observeQuery subscribers.
     */
    private val actionSubject = ResultSubject<String>()

    override fun observeSuggests(): Completable {
        return CompletableFromAction(ActionRunnable(this, ACTION_OBSERVE_SUGGESTS))
    }

    override fun observeLoading(): Completable {
        return CompletableFromAction(ActionRunnable(this, ACTION_LOADING))
    }

    override fun observeClear(): Completable {
        return CompletableFromAction(TaskRunnable(this))
    }

    override fun setFocus(has: Boolean): Completable {
        return CompletableFromAction(BooleanActionRunnable(this, has))
    }

    override fun onSuggestClick(suggest: SuggestModel): Completable {
        // The when covers every SuggestType, so adding a type fails to compile until it gets an
        // action name here.
        val actionName = when (suggest.type) {
            SuggestType.NOT_LICENSE_SUPPLY -> WsNotificationType.SUGGEST_NOT_LICENSE_SUPPLY.actionName
            SuggestType.GEO_MINIMAL_SUGGEST -> WsNotificationType.SUGGEST_GEO_ZONE.actionName
            SuggestType.PHOTO_CHECK_SUGGEST -> WsNotificationType.SUGGEST_PHOTO_CHECK.actionName
        }
        val request = ConfirmPushRequest().actionName(actionName)
        // Only photo-check confirmations carry an id; the cast relies on the photo-check type
        // always being a PhotoCheckSuggest.
        if (suggest.type == SuggestType.PHOTO_CHECK_SUGGEST) request.setId((suggest as SuggestModel.PhotoCheckSuggest).id)

        // Response elements are ignored, and only completion or error is passed on.
        return IgnoreElementsCompletable(socketMessageApi.confirmPush(request))
    }

    override fun observeDismiss(): Observable<Unit> {
        return ObservableHide(unitSubject)
    }

    override fun observeKeyboardVisible(): Single<Boolean> {
        // The 0 and 1 codes given to NegatedStateCallable are separate from the ActionRunnable
        // codes that reuse the same numbers.
        return SingleFromCallable(NegatedStateCallable(this, ACTION_KEYBOARD) as Callable<Boolean>, 1)
    }

    override fun observeEnabled(): Single<Boolean> {
        return SingleFromCallable(NegatedStateCallable(this, ACTION_ENABLED) as Callable<Boolean>, 1)
    }

    override fun setQuery(query: String) {
        actionSubject.onNext(query)
    }

    override fun observeQuery(): Observable<String> {
        return ObservableHide(actionSubject)
    }

    /**
     * A single runnable instance is kept so that removeCallbacks can cancel the pending expiry.
     */
    val removeTimeoutRunnable = DispatchRunnable(this)

    fun scheduleExpiry(suggest: SuggestModel) {
        // The earlier timer is cancelled first, so a previous suggest's expiry cannot remove the
        // new one. For example, if A with a time to live of 30000 is followed 10 s later by B with
        // -1, A's timer is dropped and B stays.
        handler.removeCallbacks(removeTimeoutRunnable)
        suggestSubject.onNext(suggest)

        // -1 means no timeout is scheduled
        if (suggest.timeToLive != -1L) {
            handler.postDelayed(removeTimeoutRunnable, suggest.timeToLive)
        }
    }

    override fun observeSelectedSuggest(): Observable<SuggestModel?> {
        return ObservableHide(suggestSubject)
    }

    override fun onCloseClick(): Completable {
        return CompletableFromAction(ActionRunnable(this, ACTION_CLOSE))
    }

    /** Shows the suggest until its time to live runs out (scheduleExpiry). */
    override fun showSuggest(suggest: SuggestModel): Completable {
        return CompletableFromAction { scheduleExpiry(suggest) }
    }

    /** Keeps the suggest in the prefs, where the restore (observeLoading) finds it with its time to live left. */
    override fun setSuggest(suggest: SuggestModel): Completable {
        return CompletableFromAction { suggestPrefs.setSuggest(suggest) }
    }

    override fun onSuggestRemove(suggest: SuggestModel): Completable {
        return CompletableFromAction(SuggestModelAction(this, suggest))
    }

    companion object {
        /**
         * These values only carry meaning within the runnable type that receives them, which is
         * why 0 and 1 repeat.
         */
        private const val ACTION_OBSERVE_SUGGESTS = 1
        private const val ACTION_LOADING = 0
        private const val ACTION_CLOSE = 2
        private const val ACTION_KEYBOARD = 0
        private const val ACTION_ENABLED = 1
    }

}
