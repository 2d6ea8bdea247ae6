/*
 * Shared singleton logger named NOP that discards every message and error.
 */
package logging;

/**
 * A logger that does nothing.
 */
public class NopLogger extends gq.a_2 {

    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void a(final String message, final Throwable error) {
        // no-op
    }

    @Override
    public String getName() {
        return "NOP";
    }
}
