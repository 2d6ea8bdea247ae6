package app.animation2;

/**
 * Holds two values of the same type.
 */
public class ValuePair<T> {
    /**
     * Both fields start null and are set directly; there is no constructor.
     */
    public T first;
    public T second;
}
