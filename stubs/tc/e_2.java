package tc;

/**
 * Stand-in (SwitchAdapter's library-internal kinds): DefaultTrackSelector's SelectionOverride
 * bundle keys under their shortened names; f_2.a gives field n's key, n in base 36. The app
 * builds the library's own SelectionOverride.
 */
public final class e_2 {
    private e_2() {
    }

    public static final class f_2 {
        private f_2() {
        }

        public static String a(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
