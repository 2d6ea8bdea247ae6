/*
 * Exposes functions from the native library named "native" as static Kotlin methods, and loads
 * that library in the object's initializer before any of them can run. They return byte arrays,
 * booleans, a string array, or a nullable login string, all computed in native code.
 */
package ru.zennomex.security

import ru.zennomex.security.network.SubmitCode

/**
 * LibNative.kt
 *
 * Define jni methods & libs to load.
 */
object LibNative {
    /**
     * Runs once, on first access to the object; if the library can't be found, System.loadLibrary
     * throws UnsatisfiedLinkError and no external function here can be called.
     */
    init {
        System.loadLibrary("native")
    }

    @JvmStatic external fun safetyNetApiKey(): ByteArray
    @JvmStatic external fun expected1(): ByteArray
    @JvmStatic external fun expected2(): ByteArray
    @JvmStatic external fun expected3(): ByteArray
    @JvmStatic external fun block1(): ByteArray
    @JvmStatic external fun block2(): ByteArray
    @JvmStatic external fun block3(): ByteArray
    @JvmStatic external fun block4(): ByteArray
    @JvmStatic external fun block5(): ByteArray
    @JvmStatic external fun block6(): ByteArray
    @JvmStatic external fun block7(): ByteArray
    @JvmStatic external fun check1(): Boolean
    @JvmStatic external fun check2(): Boolean
    @JvmStatic external fun check3(): Boolean
    @JvmStatic external fun check4(): Boolean

    /**
     * Takes a SubmitCode with a base URL, device id and app version, and callers must handle a
     * null result.
     */
    @JvmStatic external fun driverAppLogin(submitCode: SubmitCode, baseUrl: String, deviceId: String, appVersion: String): String?
    @JvmStatic external fun isMagiskPresentNative(): Boolean
    @JvmStatic external fun suspiciousApps(): Array<String>
}
