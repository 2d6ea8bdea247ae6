package j;

/** An outlined concatenation under a shortened name (ParcelableParser's kinds): a joins two texts. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
