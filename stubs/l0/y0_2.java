package l0;

import androidx.compose.foundation.ScrollState;

/**
 * Compose's ScrollState under its shortened name (issue 4). The library class is final, so this
 * holds one (of) and hands on e value, d maxValue.
 */
public final class y0_2 {
    public final ScrollState state;

    private y0_2(ScrollState state) {
        this.state = state;
    }

    public static y0_2 of(ScrollState state) {
        return new y0_2(state);
    }

    public int e() {
        return state.getValue();
    }

    public int d() {
        return state.getMaxValue();
    }
}
