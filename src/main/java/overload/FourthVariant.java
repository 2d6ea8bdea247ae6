package overload;

/**
 * Marks the fourth of a class's constructors that take the same first argument; callers pass null.
 */
public final class FourthVariant {
    private FourthVariant() {
    }
}
