package reflection;

import com.google.gson.internal.r_2;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public abstract void makeAccessible(AccessibleObject object);

    /**
     * Chosen once at class load: LegacyReflectionAccessor when r_2.a is below 9,
     * ModernReflectionAccessor otherwise.
     */
    public static final ReflectionAccessor INSTANCE = r_2.a < 9
            ? new LegacyReflectionAccessor()
            : new ModernReflectionAccessor();
}
