/*
 * Pairs each logic state with an EnumSet of related states. COMPLETED is paired with every state,
 * itself included, and a state with no entry yields null from get.
 */
package ru.pelraro.libnotify.logic.helpers;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import ru.pelraro.libnotify.logic.state.NotifyLogicStateEnum;

public class StateSwitchValidator {

    /**
     * The map is public, static and mutable. Entries are filled once in the static block below.
     */
    public static Map<NotifyLogicStateEnum, EnumSet<NotifyLogicStateEnum>> TRANSITIONS = new EnumMap<>(NotifyLogicStateEnum.class);

    static {
        TRANSITIONS.put(NotifyLogicStateEnum.INITIAL,
                EnumSet.of(NotifyLogicStateEnum.NOTIFIED));

        TRANSITIONS.put(NotifyLogicStateEnum.PRE_SHOW,
                EnumSet.of(NotifyLogicStateEnum.INITIAL));

        TRANSITIONS.put(NotifyLogicStateEnum.WAITING_FOR_CONTENT,
                EnumSet.of(NotifyLogicStateEnum.INITIAL));

        TRANSITIONS.put(NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT,
                EnumSet.of(NotifyLogicStateEnum.INITIAL, NotifyLogicStateEnum.LANDED));

        TRANSITIONS.put(NotifyLogicStateEnum.NOTIFIED,
                EnumSet.of(NotifyLogicStateEnum.WAITING_FOR_CONTENT,
                        NotifyLogicStateEnum.PRE_SHOW,
                        NotifyLogicStateEnum.LANDED));

        TRANSITIONS.put(NotifyLogicStateEnum.LANDED,
                EnumSet.of(NotifyLogicStateEnum.PRE_SHOW,
                        NotifyLogicStateEnum.NOTIFIED,
                        NotifyLogicStateEnum.WAITING_FOR_CONTENT_AND_EVENT));

        TRANSITIONS.put(NotifyLogicStateEnum.COMPLETED, EnumSet.allOf(NotifyLogicStateEnum.class));
    }

    /**
     * A checked exception that carries only a detail message. Nothing in this class throws it.
     */
    public final static class StateInvalidException extends Exception {
        public StateInvalidException(final String detailMessage) {
            super(detailMessage);
        }
    }
}
