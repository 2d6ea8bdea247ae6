// Stand-in: Gson 2.8's accessor for Java versions before 9 (gone from the served Gson), which the first
// commit's reflection.ReflectionAccessor picks there.
package reflection;

import java.lang.reflect.AccessibleObject;

final class LegacyReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
