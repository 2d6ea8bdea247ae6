package driver.session;

import java.util.Map;

// Gson type token used to turn a user log into a key-value map
public class LogMapTypeToken extends pg.a_2<Map<String, Object>> {
    /**
     * The logger argument is ignored. Only the generic type parameter is used.
     */
    public LogMapTypeToken(ActionLogger logger) {
    }
}
