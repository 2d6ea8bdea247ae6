package components;

import com.google.firebase.inject.Provider;

/** Stand-in: Firebase's empty provider (private in the library), the value of a provider not yet set. */
public final class EmptyProvider implements Provider<Object> {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }

    @Override
    public Object get() {
        return null;
    }
}
