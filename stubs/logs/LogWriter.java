package logs;

/**
 * Stand-in (camera3.DispatchAdapter kind 19): the library's log writer, read there as a local and
 * not used.
 */
public interface LogWriter {
    void log(String message);
}
