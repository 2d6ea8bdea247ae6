/*
 * Maps the numbers 0, 1 and 2 of a protobuf lite result enum to UNKNOWN, SUCCESS and FAIL and
 * back. forNumber does the lookup and returns null for any other number; the value map, the
 * verifier and forNumberLegacy reuse it. Tracker$MessageResponse.getCode replaces that null with
 * UNRECOGNIZED. Because clearCode sets the field to 0, a cleared or unset code reads as UNKNOWN.
 */
package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.Internal;

public enum ResultStatus implements Internal.EnumLite {
    UNKNOWN(0),
    SUCCESS(1),
    FAIL(2),
    UNRECOGNIZED(-1);
    
    public static final int FAIL_VALUE = 2;
    public static final int SUCCESS_VALUE = 1;
    public static final int UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<ResultStatus> internalValueMap;
    private final int value;

    static {
        internalValueMap = new Internal.EnumLiteMap<ResultStatus>() {
            @Override
            public ResultStatus findValueByNumber(int number) {
                return ResultStatus.forNumber(number);
            }
        };
    }

    public static final class ResultStatusVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier instance;

        static {
            instance = new ResultStatusVerifier();
        }

        private ResultStatusVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // isInRange(3) is false because forNumber has no case for 3 and returns null.
            return ResultStatus.forNumber(number) != null;
        }
    }

    private ResultStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // Only UNRECOGNIZED throws, so its -1 is never handed out as a number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static ResultStatus forNumberLegacy(int number) {
        return forNumber(number);
    }

    public static ResultStatus forNumber(int number) {
        if (number == 0) {
            return UNKNOWN;
        }
        if (number == 1) {
            return SUCCESS;
        }
        // Any number but 0, 1 or 2 returns null here, for example -1 or 3.
        if (number != 2) {
            return null;
        }
        return FAIL;
    }

    public static Internal.EnumLiteMap<ResultStatus> getInternalValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier getVerifier() {
        return ResultStatusVerifier.instance;
    }
}
