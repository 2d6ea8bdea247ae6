/*
 * Maps the numbers of a protobuf lite enum for message kinds to its constants and back. The
 * numbers are not contiguous (0, 1, 6, 7, 8, 10), so forNumber tests each one and returns null for
 * the gaps 2 to 5 and 9 and for anything else. The value map, the verifier and forNumberLegacy all
 * go through forNumber. Tracker$MessageResponse.getType turns that null into UNRECOGNIZED, whose
 * getNumber throws.
 */
package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.Internal;

public enum MessageType implements Internal.EnumLite {
    RESPONSE(0),
    LOCATION(1),
    /**
     * Numbers jump from 1 to 6 here, so 2 through 5 have no constant and resolve to null.
     */
    DRIVER_STATUS(6),
    ORDER_RIDER_LOCATION_PARAMS(7),
    ORDER_RIDER_LOCATION(8),
    ORDER_RIDER_LOCATION_UNKNOWN(10),
    UNRECOGNIZED(-1);
    
    public static final int DRIVER_STATUS_VALUE = 6;
    public static final int LOCATION_VALUE = 1;
    public static final int ORDER_RIDER_LOCATION_PARAMS_VALUE = 7;
    public static final int ORDER_RIDER_LOCATION_UNKNOWN_VALUE = 10;
    public static final int ORDER_RIDER_LOCATION_VALUE = 8;
    public static final int RESPONSE_VALUE = 0;
    private static final Internal.EnumLiteMap<MessageType> internalValueMap;
    private final int value;

    static {
        // Built once in the static initializer, after the constants, and it answers every lookup
        // by calling forNumber.
        internalValueMap = new Internal.EnumLiteMap<MessageType>() {
            @Override
            public MessageType findValueByNumber(int number) {
                return MessageType.forNumber(number);
            }
        };
    }

    public static final class MessageTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier instance;

        static {
            instance = new MessageTypeVerifier();
        }

        private MessageTypeVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // True only for the six listed numbers; isInRange(9) is false because 9 falls between
            // ORDER_RIDER_LOCATION and ORDER_RIDER_LOCATION_UNKNOWN.
            return MessageType.forNumber(number) != null;
        }
    }

    private MessageType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED throws rather than exposing its -1, which is not a real number on the wire.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static MessageType forNumberLegacy(int number) {
        return forNumber(number);
    }

    public static MessageType forNumber(int number) {
        if (number == 0) {
            return RESPONSE;
        }
        if (number == 1) {
            return LOCATION;
        }
        if (number == 6) {
            return DRIVER_STATUS;
        }
        if (number == 7) {
            return ORDER_RIDER_LOCATION_PARAMS;
        }
        if (number == 8) {
            return ORDER_RIDER_LOCATION;
        }
        // Reached for 2 to 5, for 9, for negatives and for anything above 8 except 10; each of
        // these returns null.
        if (number != 10) {
            return null;
        }
        return ORDER_RIDER_LOCATION_UNKNOWN;
    }

    public static Internal.EnumLiteMap<MessageType> getInternalValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier getVerifier() {
        return MessageTypeVerifier.instance;
    }
}
