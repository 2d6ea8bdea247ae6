package androidx.appcompat.widget;

/** A shortened-name arithmetic helper (an outlined sum): a adds its four values. */
public final class d_2 {
    private d_2() {
    }

    public static int a(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }
}
