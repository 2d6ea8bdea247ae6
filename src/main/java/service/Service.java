package service;

/**
 * The process-wide service that app.core.ServiceLocator holds; no member of it is called in the tree.
 */
public interface Service {
}
