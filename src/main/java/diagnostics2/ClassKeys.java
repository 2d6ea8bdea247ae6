package diagnostics2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClassKeys {
    /**
     * Appends str unchanged to the simple name of clazz, with no separator added.
     */
    public static String classKey(Class clazz, String str) {
        return Intrinsics.stringPlus(Reflection.getOrCreateKotlinClass(clazz).getSimpleName(), str);
    }
}
