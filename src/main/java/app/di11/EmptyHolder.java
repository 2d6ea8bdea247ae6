/*
 * Declares no members; AppSettingsStore takes an instance in its constructor and ignores it.
 */
package app.di11;

public class EmptyHolder {
}
