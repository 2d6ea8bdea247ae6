/*
 * Wraps plain lambdas in named subclasses so each kind of event can be told apart by its class
 * while still being called like a function. Each subclass only supplies the callback property with
 * its payload type. The base class implements Function1, so an instance can be passed wherever a
 * (T) -> Unit is expected, and dispatch does the same forwarding under a readable name. Many
 * subclasses share the same Function1<Unit, Unit> shape and differ only by class, so the class
 * alone tells them apart. Because the hierarchy is sealed, its subclasses are fixed to this file
 * and a when over TypedCallback can be exhaustive.
 */
package app.callbacks3

import app.action.RequestHolder
import app.address.SearchArgs
import app.listeners.Listener
import app.permission2.PermissionRequest
import app.jalbevan.NeedFenteNorData
import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import app.share.OpenRequest
import error.handling.ErrorDetails

/**
 * Unit payloads still need an argument: a caller writes dispatch(Unit) or callback(Unit) for the
 * many no-data subclasses below.
 */
sealed class TypedCallback<T> : Function1<T, Unit>, Listener {

    /**
     * Supplied by each subclass as a constructor property; the base class keeps no other state, so
     * it adds nothing beyond forwarding.
     */
    abstract val callback: Function1<T, Unit>

    /**
     * Lets instance(x) forward straight to the wrapped lambda; the parameter name p1 follows
     * Function1's own declaration.
     */
    override fun invoke(p1: T) {
        callback(p1)
    }

    /**
     * Same forwarding as invoke; each call reaches the lambda exactly once, with no filtering or
     * queuing.
     */
    fun dispatch(value: T) {
        callback(value)
    }

    /**
     * Carries a Long; what the number means is decided by the code that dispatches it.
     */
    class BlockingByMotivation(
        override val callback: Function1<Long, Unit>,
    ) : TypedCallback<Long>()

    class ClearDialogs(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    /** The fuel screen opened with this PDF, or with none for null (the dashboard's fuel click). */
    class FuelScreenPdf(
        override val callback: Function1<String?, Unit>,
    ) : TypedCallback<String?>()

    /**
     * Unlike FuelScreenPdf, the payload here is non-null, so a String must always be supplied.
     */
    class FuelScreenHtml(
        override val callback: Function1<String, Unit>,
    ) : TypedCallback<String>()

    class DocumentsAndPhotos(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class PhotoModerationResult(
        override val callback: Function1<NeedFenteNorData, Unit>,
    ) : TypedCallback<NeedFenteNorData>()

    class Documents(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class Support(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class SupportRequests(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class MapLayersPreferences(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class News(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class GeominimalsSchedule(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class Requisites(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class HideSelfEmployedBlocking(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    /**
     * The payload is qualified as infoevent.InfoEvent because, inside TypedCallback, the bare name
     * InfoEvent would resolve to this nested class itself.
     */
    class InfoEvent(
        override val callback: Function1<infoevent.InfoEvent, Unit>,
    ) : TypedCallback<infoevent.InfoEvent>()

    class PermissionsFlow(
        override val callback: Function1<RequestHolder, Unit>,
    ) : TypedCallback<RequestHolder>()

    class HelpMenu(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class RateClient(
        override val callback: Function1<String, Unit>,
    ) : TypedCallback<String>()

    class PermissionsFlowMessage(
        override val callback: Function1<PermissionRequest, Unit>,
    ) : TypedCallback<PermissionRequest>()

    class ShowCodeScreen(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class ShowPhoneScreen(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class SwitchingRobotError(
        override val callback: Function1<ErrorDetails, Unit>,
    ) : TypedCallback<ErrorDetails>()

    class ShowSmsScreen(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class Tariffs(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class Dashboard(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class PhotoModeration(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class ChoosePartner(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    /**
     * Carries a Boolean, so one lambda receives both outcomes and must branch on the value.
     */
    class RunInBackgroundRationale(
        override val callback: Function1<Boolean, Unit>,
    ) : TypedCallback<Boolean>()

    class AddressSelector(
        override val callback: Function1<SearchArgs, Unit>,
    ) : TypedCallback<SearchArgs>()

    /**
     * Same Boolean shape as RunInBackgroundRationale; only the class distinguishes the two.
     */
    class AutostartRationale(
        override val callback: Function1<Boolean, Unit>,
    ) : TypedCallback<Boolean>()

    class UsefulInformation(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class PhotoModerationInfo(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class OpenWebPage(
        override val callback: Function1<OpenRequest, Unit>,
    ) : TypedCallback<OpenRequest>()

    class SelfEmployedBlocking(
        override val callback: Function1<SelfEmployedBlockingDialogData, Unit>,
    ) : TypedCallback<SelfEmployedBlockingDialogData>()

    class LoyaltyProgramStatus(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class FreightContract(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    /** The dashboard's reset (DispatchRouter: CloseAction.Dismissed); no screen in the tree registers one. */
    class OnDismissed(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    /** The photo check's urgent check was sent (DispatchRouter: BaseState.Empty); no screen in the tree registers one. */
    class OnRefreshed(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()
}
