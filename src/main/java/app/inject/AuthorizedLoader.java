package app.inject;

/**
 * What StorageFactory provides: a new instance on each get. No caller reads a member of it.
 */
public final class AuthorizedLoader {
}
