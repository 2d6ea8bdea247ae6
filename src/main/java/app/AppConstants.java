package app;

/**
 * Класс для хранения констант, используемых в приложении
 */
public final class AppConstants {
    /**
     * This is a boxed Long, so comparing it with == tests identity, not value.
     */
    public static final Long TIMESTAMP_KEY_VALUE = 1025126544234L;
}
