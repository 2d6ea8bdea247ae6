package app.util2;

import java.util.Arrays;

/** One row of MultiTypeHolder's float table (kind 2): {@code length} values, each 0 until set. */
public final class FloatArrayHolder {
    public final Float[] values;

    public FloatArrayHolder(int length, int kind) {
        values = new Float[length];
        Arrays.fill(values, 0f);
    }
}
