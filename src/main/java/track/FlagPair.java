/*
 * Holds two boolean flags, isFirst and isLast, fixed at construction.
 */
package track;

public class FlagPair {

    public FlagPair(boolean first, boolean last, int variant) {
        if (variant != 1) {
            this.isFirst = first;
            this.isLast = last;
            return;
        }
        this.isFirst = first;
        this.isLast = last;
    }

    public final boolean isFirst;

    public final boolean isLast;
}
