package registry;

/** Names the classes that the app registers, by their qualified name. */
public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    public static String getName(Class<?> clazz) {
        return clazz.getName();
    }
}
