package app.base2;

/**
 * The constructor argument is ignored, and the class holds no state.
 */
public class BaseToken {
    public BaseToken(int i) {
    }
}
