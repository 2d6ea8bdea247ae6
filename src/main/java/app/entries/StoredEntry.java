package app.entries;

/**
 * An entry kept in app.store2.EntryCache under its id. No caller reads a member of it yet.
 */
public class StoredEntry {
}
