package app.network.api;

/**
 * The router API that di21.AppDependencies exposes; no call of it is made in the tree.
 */
public interface RouterApi {
}
