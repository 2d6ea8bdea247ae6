/*
 * Drives one notification through states built by the subclass's LogicStateFactory, reacting to
 * messages that reach handleMessage once the constructor registers it with the NotifyComponent. A
 * NOTIFY_STATE_SWITCH runs switchState under the switching flag, which validates the move,
 * replaces currentState, stores the new enum in data, logs it and may post a follow-up switch. A
 * NOTIFY_STATE_DELAYED_MESSAGE goes to the current state's handleAction, whose answer can post
 * another switch. Any other message is wrapped and re-posted as a delayed one. Failures end in
 * complete(), which marks data COMPLETED and notifies the event bus.
 */
package app.notify5;

import android.os.Message;
import android.text.TextUtils;

import app.core2.EventStore;
import app.notify.NotifyComponent;
import app.notify.support.ErrorLogger;
import dagger.Lazy;
import di.providers.EventBus;
import di.providers.EventFactory;
import di.providers.LooperHandler;
import di.providers.MessageHandler;
import di.providers.MessageType;
import notify.core.worker.NotifyDispatcher;
import notify.logic.LogicStateFactory;
import notify.logic.NotifyLogicState;
import ru.pelraro.libnotify.gcm.NotifyGcmMessage;
import ru.pelraro.libnotify.logic.helpers.StateSwitchValidator;
import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;
import ru.pelraro.libnotify.logic.storage.NotifyLogicData;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State machine for one notification. Every switch is posted to the dispatcher's handler as
 * NOTIFY_STATE_SWITCH, with data.getMessageId() as argument 0.
 */
public abstract class NotifyLogic {

    /**
     * Passed to every state the factory creates; switchState writes each new enum into its state
     * field, while complete() writes COMPLETED there without touching currentState.
     */
    public final NotifyLogicData data;

    public final LogicStateFactory stateFactory;
    /**
     * The three Lazy handles are not set by the constructor and have to be assigned before any
     * message is handled or resumeState is called, since every use calls get() on them.
     */
    public Lazy<NotifyDispatcher> dispatcher;
    public Lazy<EventBus> eventBus;
    public Lazy<EventStore> eventStore;
    /**
     * True while a switch runs in handleMessage; a switch arriving during that window is rejected
     * and completes the notification.
     */
    public final AtomicBoolean switching = new AtomicBoolean(false);
    /**
     * Null until the first switch; while it is null, switchState skips the transition check.
     */
    public NotifyLogicState currentState = null;

    /**
     * handleMessage drops the posted message unless argument 0 still equals data.getMessageId().
     */
    public void resumeState() {
        this.data.getMessageId();
        NotifyLogicData notifyLogicData = this.data;
        notifyLogicData.getState();
        LooperHandler handler = this.dispatcher.get().getHandler();
        // Posts the stored state as a switch; for a fresh instance currentState is null, so this
        // first switch is accepted without validation.
        Message message = EventFactory.createWithPayload(MessageType.NOTIFY_STATE_SWITCH, this.data.getMessageId(), this.data.getState());
        handler.sendMessage(message);
    }

    /**
     * Ends the notification without going through switchState: there is no validation,
     * currentState stays as it was, and only data.state and the bus event change.
     */
    public final void complete() {
        this.data.state = NotifyLogicStateEnum.COMPLETED;
        this.eventBus.get().send(EventFactory.create(MessageType.NOTIFY_MANAGER_MESSAGE_UPDATE_DATA, this.data.getMessageId()));
    }

    public final void switchState(NotifyLogicStateEnum notifyLogicStateEnum) throws NotifyGcmMessage.IllegalContentException, StateSwitchValidator.StateInvalidException {
        NotifyLogicState previousState = this.currentState;
        // Switching to the state that is already current does nothing: there is no event and no
        // follow-up.
        if (previousState == null || notifyLogicStateEnum != previousState.state) {
            Map<NotifyLogicStateEnum, EnumSet<NotifyLogicStateEnum>> rules = StateSwitchValidator.TRANSITIONS;
            if (previousState != null) {
                NotifyLogicStateEnum notifyLogicStateEnum3 = previousState.state;
                if (notifyLogicStateEnum3 != null) {
                    // TRANSITIONS is keyed by the target state and lists the states allowed before
                    // it. Moving from A to B needs TRANSITIONS.get(B) to contain A, and a target
                    // missing from the map is rejected.
                    EnumSet<NotifyLogicStateEnum> allowed = rules.get(notifyLogicStateEnum);
                    if (allowed == null) {
                        throw new StateSwitchValidator.StateInvalidException(String.format(Locale.US,
                                "Not found state %s in rules", notifyLogicStateEnum));
                    }
                    if (!allowed.contains(notifyLogicStateEnum3)) {
                        throw new StateSwitchValidator.StateInvalidException(String.format(Locale.US,
                                "Invalid state switching from %s to %s", notifyLogicStateEnum3, notifyLogicStateEnum));
                    }
                }
                // The old state is told of the switch only after validation passes, and before the
                // new state is built.
                previousState.onSwitchTo(notifyLogicStateEnum);
            }
            Objects.requireNonNull(notifyLogicStateEnum);
            // currentState and data.state are updated before the change event is sent, so the
            // event details and properties come from the new state.
            this.currentState = this.stateFactory.createState(notifyLogicStateEnum, this.data);
            this.data.state = notifyLogicStateEnum;
            this.eventStore.get().sendMessage("NotifyMessageStateChanged", notifyLogicStateEnum.toString(), this.currentState.getEventDetails(), this.data.message.getMetadataJson(), this.currentState.getEventProperties());
            // The previous enum stays null on the first switch, and that value is what
            // resolveState receives.
            NotifyLogicStateEnum notifyLogicStateEnum2 = null;
            if (previousState != null) {
                notifyLogicStateEnum2 = previousState.state;
            }
            this.data.getMessageId();
            NotifyLogicStateEnum notifyLogicStateEnum4 = this.currentState.state;
            // resolveState is compared with the current state. A different result posts a
            // follow-up switch. If it returns the current state, no switch is posted.
            NotifyLogicStateEnum resolveNext = this.currentState.resolveState(notifyLogicStateEnum2);
            // resolveState is asked before onEnter runs. The follow-up is posted, not run here, so
            // it passes through handleMessage and its switching guard.
            this.currentState.onEnter();
            if (resolveNext != notifyLogicStateEnum4) {
                this.data.getMessageId();
                LooperHandler handler = this.dispatcher.get().getHandler();
                Message message = EventFactory.createWithPayload(MessageType.NOTIFY_STATE_SWITCH, this.data.getMessageId(), resolveNext);
                handler.sendMessage(message);
            }
        }
    }

    public boolean handleMessage(Message mesage) throws NotifyGcmMessage.IllegalContentException {
        // Returns false only for a switch posted for another message id, or for a delayed message
        // that yields no new state; every other path returns true, including failed switches.
        MessageType typeOf = EventFactory.typeOf(mesage, "BaseNotifyLogic", 2);
        boolean handled = true;
        if (typeOf == MessageType.NOTIFY_STATE_SWITCH) {
            if (!TextUtils.equals(this.data.getMessageId(), (String) EventFactory.getArgument(mesage, 0))) {
                ErrorLogger.logError("BaseNotifyLogic", "Invalid id for state switch", new RuntimeException());
                handled = false;
            } else {
                NotifyLogicStateEnum notifyLogicStateEnum = (NotifyLogicStateEnum) EventFactory.getArgument(mesage, 1);
                if (this.switching.compareAndSet(false, true)) {
                    try {
                        switchState(notifyLogicStateEnum);
                    } catch (StateSwitchValidator.StateInvalidException e) {
                        // Both failure paths complete the notification instead of retrying; only
                        // the non-validation failure also sends an InitError event.
                        complete();
                        ErrorLogger.logFormattedError("BaseNotifyLogic", e, "Invalid state switching to %s", notifyLogicStateEnum);
                    } catch (Exception e) {
                        if (this.currentState != null) {
                            NotifyLogicStateEnum current = this.currentState.state;
                        }
                        this.data.message.getMessageId();
                        complete();
                        ErrorLogger.logFormattedError("BaseNotifyLogic", e, "Failed set state %s", notifyLogicStateEnum);
                        this.eventStore.get().sendMessage("NotifyMessageErrorType", "InitError", null, this.data.message.getMetadataJson(), Integer.valueOf(1));
                    } finally {
                        // Releasing the flag fails only if another switch reset it meanwhile
                        if (!this.switching.compareAndSet(true, false)) {
                            complete();
                            ErrorLogger.logError("BaseNotifyLogic", "Someone has already switched state to false", new RuntimeException());
                        }
                    }
                } else {
                    // Reached when switching is already true, meaning another switch is still in
                    // progress.
                    complete();
                    ErrorLogger.logError("BaseNotifyLogic", "Message already in switching state", new RuntimeException());
                }
            }
        } else if (typeOf == MessageType.NOTIFY_STATE_DELAYED_MESSAGE) {
            Message message = (Message) EventFactory.getArgument(mesage, 1);
            MessageType typeOf2 = EventFactory.typeOf(message, "BaseNotifyLogic", 2);
            if (this.currentState == null) {
                return false;
            }
            NotifyLogicStateEnum nextStateFor = this.currentState.handleAction(typeOf2, message);
            // A null answer, or an answer equal to the current state, means the action causes no
            // switch.
            if (nextStateFor == null || nextStateFor == this.currentState.state) {
                return false;
            }
            this.data.getMessageId();
            LooperHandler handler = this.dispatcher.get().getHandler();
            Message message2 = EventFactory.createWithPayload(MessageType.NOTIFY_STATE_SWITCH, this.data.getMessageId(), nextStateFor);
            handler.sendMessage(message2);
        } else {
            // Only what and obj are copied into the new Message; other fields such as arg1, arg2
            // and any data bundle are not carried into the re-posted message.
            Message obtain = Message.obtain();
            obtain.what = mesage.what;
            obtain.obj = mesage.obj;
            LooperHandler handler = this.dispatcher.get().getHandler();
            Message message2 = EventFactory.createWithPayload(MessageType.NOTIFY_STATE_DELAYED_MESSAGE, this.data.getMessageId(), obtain);
            handler.sendMessage(message2);
            return true;
        }
        return handled;
    }

    /**
     * Registration comes last, after stateFactory and data are set; the Lazy fields still have to
     * be assigned afterwards.
     */
    public NotifyLogic(LogicStateFactory logicStateFactory, NotifyLogicData notifyLogicData, NotifyComponent notifyComponent) {
        this.stateFactory = logicStateFactory;
        this.data = notifyLogicData;
        notifyComponent.addMessageHandler(this);
    }
}
