package toolbar;

/**
 * The notify server that notify.NotifyComponent's settings name (serverClient): its base URL and
 * whether the client is in debug mode (the settings' default is off).
 */
public final class ToolbarState {
    public final String baseUrl;
    public final boolean debug;

    public ToolbarState(String baseUrl, boolean debug) {
        this.baseUrl = baseUrl;
        this.debug = debug;
    }
}
