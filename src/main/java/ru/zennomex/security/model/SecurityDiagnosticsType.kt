package ru.zennomex.security.model

/**
 * Тип диагностики SDK безопасности.
 * ROOT - root права. XPOSED - xposed. EMULATOR - эмулятор. GPS - диагностика для GPS.
 * MAGISK - magisk. FRIDA - frida. CLONE - клоновое приложение. REPACK - пересобранное приложение
 */
enum class SecurityDiagnosticsType {
    /**
     * Reordering constants changes their ordinal values and the order that values() returns.
     */
    ROOT,
    XPOSED,
    EMULATOR,
    GPS,
    MAGISK,
    FRIDA,
    CLONE,
    REPACK,
}
