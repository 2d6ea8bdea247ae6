// Stand-in: Gson 2.8's accessor for Java 9 and later (gone from the served Gson), which the first
// commit's reflection.ReflectionAccessor picks there. A member that the module system keeps closed
// stays inaccessible instead of failing here; its use fails later, as with no accessor.
package reflection;

import java.lang.reflect.AccessibleObject;

final class ModernReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject object) {
        try {
            object.setAccessible(true);
        } catch (RuntimeException closedByModules) {
            // left as it is
        }
    }
}
