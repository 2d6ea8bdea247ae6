package checks;

/**
 * Null checks that name the checked expression, as app.diagnostics.issues.ResourceStrings calls them.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * Throws a NullPointerException naming the expression when value is null.
     */
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
