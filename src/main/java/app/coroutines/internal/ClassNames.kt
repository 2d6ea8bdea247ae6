/*
 * Holds two class names resolved by reflection when the object loads, each falling back to a fixed
 * string if the lookup throws.
 */
package app.coroutines.internal

internal object ClassNames {
    @JvmField
    val baseContinuationName: String? = runCatching {
        // The type is nullable because canonicalName can return null. Only a thrown exception
        // selects the fallback, not a null result.
        Class.forName("rk.a").canonicalName
    }.getOrElse {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    @JvmField
    val stackTraceRecoveryName: String? = runCatching {
        ClassNames::class.java.canonicalName
    }.getOrElse {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }
}
