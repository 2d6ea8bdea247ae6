package reflection;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public abstract void makeAccessible(AccessibleObject object);

    /**
     * Chosen once at class load: LegacyReflectionAccessor when the Java version is below 9,
     * ModernReflectionAccessor otherwise.
     */
    public static final ReflectionAccessor INSTANCE = JavaVersion.getMajorJavaVersion() < 9
            ? new LegacyReflectionAccessor()
            : new ModernReflectionAccessor();
}
