package components;

/**
 * Stand-in (SwitchAdapter's library-internal kinds): Firebase common registrar's private user-agent
 * value cleaner under the name the copied installer lambda calls. a replaces spaces and slashes,
 * which separate a user-agent entry's name and version, with underscores.
 */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
