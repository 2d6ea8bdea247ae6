/*
 * Translates between the numbers 0 to 4 of a protobuf lite enum for location sources and its
 * constants. forNumber is the one lookup: the value map, the verifier and forNumberLegacy all
 * delegate to it. As a result, any number outside 0 to 4 yields null from the map and false from
 * isInRange. UNRECOGNIZED marks a number that matches no constant, and getNumber refuses to report
 * a number for it.
 */
package ru.zennomex.driver.common.network.api.entity.ws;

import com.google.protobuf.Internal;

public enum LocationSource2 implements Internal.EnumLite {
    EMPTY(0),
    GPS(1),
    NETWORK(2),
    OTHER(3),
    FUSED(4),
    /**
     * forNumber(-1) returns null rather than this constant, so UNRECOGNIZED is obtained only by
     * naming it directly.
     */
    UNRECOGNIZED(-1);
    
    public static final int EMPTY_VALUE = 0;
    public static final int FUSED_VALUE = 4;
    public static final int GPS_VALUE = 1;
    public static final int NETWORK_VALUE = 2;
    public static final int OTHER_VALUE = 3;
    private static final Internal.EnumLiteMap<LocationSource2> internalValueMap;
    private final int value;

    static {
        // Assigned in the static initializer, which runs after all enum constants exist, so the
        // lookup always has constants to return.
        internalValueMap = new Internal.EnumLiteMap<LocationSource2>() {
            @Override
            public LocationSource2 findValueByNumber(int number) {
                return LocationSource2.forNumber(number);
            }
        };
    }

    public static final class LocationSourceVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier instance;

        static {
            instance = new LocationSourceVerifier();
        }

        private LocationSourceVerifier() {
        }

        @Override
        public boolean isInRange(int number) {
            // isInRange(5) is false because forNumber has no case for 5 and returns null.
            return LocationSource2.forNumber(number) != null;
        }
    }

    private LocationSource2(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED throws here instead of returning its -1, so -1 is never reported as a valid
        // number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static LocationSource2 forNumberLegacy(int number) {
        return forNumber(number);
    }

    public static LocationSource2 forNumber(int number) {
        if (number == 0) {
            return EMPTY;
        }
        if (number == 1) {
            return GPS;
        }
        if (number == 2) {
            return NETWORK;
        }
        if (number == 3) {
            return OTHER;
        }
        // Anything other than 0 to 4 reaches this branch, for example 5 or -1, and gets null.
        if (number != 4) {
            return null;
        }
        return FUSED;
    }

    public static Internal.EnumLiteMap<LocationSource2> getInternalValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier getVerifier() {
        return LocationSourceVerifier.instance;
    }
}
