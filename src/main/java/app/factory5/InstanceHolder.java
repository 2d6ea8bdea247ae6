package app.factory5;

/**
 * What InstanceProvider provides: a new instance on each get. No caller reads a member of it.
 */
public final class InstanceHolder {
}
