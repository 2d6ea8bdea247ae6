package overload;

/**
 * Marks the third of a class's constructors that take the same first argument; callers pass null.
 */
public final class ThirdVariant {
    private ThirdVariant() {
    }
}
