package app.notify.support;

/** Makes a new identifier each call, such as a session's description. */
public interface IdGenerator {
    String generate();
}
