package app.factory;

/**
 * Handed to StoriesViewModel by its factory (NetworkFactory builds one per get()); no caller uses a
 * member of it yet.
 */
public final class StoriesPageUrlExecutor {
}
