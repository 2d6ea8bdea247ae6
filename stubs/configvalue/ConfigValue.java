package configvalue;

/**
 * Stand-in for Firebase Remote Config's parameter value (not served), under the name the app's
 * files give it: the value's text and where it came from (2 activated, 1 default, 0 neither).
 */
public class ConfigValue {
    public final String value;
    public final int source;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    /** Throws when there is no text to convert. */
    public void requireValue() {
        if (value == null) {
            throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
        }
    }

    /** The text without surrounding white space. */
    public String trimmedString() {
        requireValue();
        return value.trim();
    }
}
