package app.factory5;

/**
 * What EntityProvider provides: a new instance on each get. No caller reads a member of it.
 */
public final class EntityHolder {
}
