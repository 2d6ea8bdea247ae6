package configvalue;

/**
 * Stand-in for Firebase Remote Config's value of one parameter (not served): its text and where it came from
 * (2 the activated configs, 1 the defaults, 0 neither).
 */
public final class ConfigValue {
    public final String value;
    public final int source;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    /** A value with no text cannot be read as a number or a flag. */
    public void requireValue() {
        if (value == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
    }

    public String trimmedString() {
        return value.trim();
    }
}
