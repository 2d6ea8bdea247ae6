/*
 * Names each fact that getInfo and getIntInfo can be asked for.
 */
package app.device2;

public enum DeviceInfoKey {

    APP_VERSION,
    ADVERTISING_ID,
    SYSTEM_ID,
    DEVICE_NAME,
    DEVICE_VENDOR,
    TIME_ZONE,
    OS_VERSION,
    LIB_BUILD_NUMBER,
    LIB_VERSION_NUMBER,
    CORE_COUNT,
    RAM_SIZE,
    SCREEN_HEIGHT,
    SCREEN_WIDTH,
    DEVICE_TYPE
}
