package j;

/** Stand-in (ParcelableParser's library-internal kinds): an outlined concatenation, a joins two texts. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
