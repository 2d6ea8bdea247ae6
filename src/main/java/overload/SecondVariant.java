package overload;

/**
 * Marks the second of a class's constructors that take the same first argument; callers pass null.
 */
public final class SecondVariant {
    private SecondVariant() {
    }
}
