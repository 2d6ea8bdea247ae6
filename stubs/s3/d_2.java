package s3;

/**
 * Stand-in: MVICore's middleware wrapping (not served) under its shortened name. q(target, standalone, name, postfix,
 * wrappable, mask) is the wrap with its defaults: no middleware is configured here, so the target itself is returned.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> oj.f_2<T> q(oj.f_2<T> target, boolean standalone, String name, String postfix, Object wrappable,
            int mask) {
        return target;
    }
}
