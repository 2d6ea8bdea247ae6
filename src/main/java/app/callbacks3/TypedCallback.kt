package app.callbacks3

import app.action.RequestHolder
import app.address.SearchArgs
import app.listeners.Listener
import app.permission2.PermissionRequest
import app.jalbevan.NeedFenteNorData
import app.selfemployed.dialog.SelfEmployedBlockingDialogData
import app.share.OpenRequest
import error.handling.ErrorDetails
import infoevent.InfoEvent

/**
 * Sealed, so every subtype is listed here and a `when` over them can be exhaustive. An instance
 * can be passed wherever a (T) -> Unit is expected.
 */
sealed class TypedCallback<T : Any> : Function1<T, Unit>, Listener {

    abstract val callback: Function1<T, Unit>

    /**
     * Lets the wrapper be called like the lambda it holds. Any exception thrown by the callback
     * reaches the caller unchanged.
     */
    override fun invoke(p1: T) {
        callback(p1)
    }

    /**
     * Does the same forwarding as invoke. Nothing is filtered, queued or deduplicated, so a
     * repeated value reaches the callback every time.
     */
    fun dispatch(value: T) {
        callback(value)
    }

    /**
     * Many subclasses share a payload type (Unit, String, Boolean) and differ only in class. Code
     * telling them apart must match on the type, not on the value passed.
     */
    class LongHandlerI(
        override val callback: Function1<Long, Unit>,
    ) : TypedCallback<Long>()

    /**
     * Unit handlers receive Unit, which carries no data, so only the call itself signals anything.
     */
    class UnitHandlerE(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class StringHandlerD0(
        override val callback: Function1<String, Unit>,
    ) : TypedCallback<String>()

    class StringHandlerI0(
        override val callback: Function1<String, Unit>,
    ) : TypedCallback<String>()

    class UnitHandlerF0(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class EventHandlerA0(
        override val callback: Function1<NeedFenteNorData, Unit>,
    ) : TypedCallback<NeedFenteNorData>()

    class UnitHandlerB(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerJ(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerG0(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerH(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerU(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerQ(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerX(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerW(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class EventHandlerV(
        override val callback: Function1<InfoEvent, Unit>,
    ) : TypedCallback<InfoEvent>()

    class EventHandlerC0(
        override val callback: Function1<RequestHolder, Unit>,
    ) : TypedCallback<RequestHolder>()

    class UnitHandlerF(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class StringHandlerS(
        override val callback: Function1<String, Unit>,
    ) : TypedCallback<String>()

    class EventHandlerD(
        override val callback: Function1<PermissionRequest, Unit>,
    ) : TypedCallback<PermissionRequest>()

    class UnitHandlerA(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerC(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class EventHandlerP(
        override val callback: Function1<ErrorDetails, Unit>,
    ) : TypedCallback<ErrorDetails>()

    class UnitHandlerE0(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerT(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerL(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerK(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerR(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class BooleanHandlerY(
        override val callback: Function1<Boolean, Unit>,
    ) : TypedCallback<Boolean>()

    class EventHandlerG(
        override val callback: Function1<SearchArgs, Unit>,
    ) : TypedCallback<SearchArgs>()

    class BooleanHandlerZ(
        override val callback: Function1<Boolean, Unit>,
    ) : TypedCallback<Boolean>()

    class UnitHandlerM(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerN(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class CompositeHandlerJ0(
        override val callback: Function1<OpenRequest, Unit>,
    ) : TypedCallback<OpenRequest>()

    class EventHandlerO(
        override val callback: Function1<SelfEmployedBlockingDialogData, Unit>,
    ) : TypedCallback<SelfEmployedBlockingDialogData>()

    class UnitHandlerH0(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()

    class UnitHandlerB0(
        override val callback: Function1<Unit, Unit>,
    ) : TypedCallback<Unit>()
}
